/*
 * Non-cancelable dialog fragment that shows upload progress as a bar and a percentage text.
 * onCreate caches the host and its inflater, and onCreateDialog uses them to build the binding and
 * wrap it in an alert dialog. setProgress needs that binding; a call made before the dialog exists
 * hits a null binding, and the exception is swallowed. show catches any exception from the
 * fragment transaction and logs it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.elveren.whatsapp.status.video.R;

public class UploadProgressDialog extends DialogFragment {

    UpVidDialogBinding binding;

    /**
     * Creates the fragment with no arguments.
     */
    public static UploadProgressDialog newInstance() {

        return new UploadProgressDialog();
    }

    private AppActivity activity;
    private LayoutInflater inflater;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be an AppActivity; the cached inflater is used later by onCreateDialog.
        activity = (AppActivity) getActivity();
        inflater = activity.getLayoutInflater();
        getArguments();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // binding is assigned only here, so setProgress has no effect until the dialog has been
        // created.
        binding = UpVidDialogBinding.inflate(inflater);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.uploading_video)
                .setCancelable(false)
                .setView(binding.getRoot());

        return builder.create();
    }


    public void setProgress(int value) {


        // Clamps to the range 0 to 100; for example, 130 becomes 100 and -5 becomes 0.
        if (value > 100) {
            value = 100;
        } else if (value < 0) value = 0;

        try {
            // The bar is indeterminate at exactly 0 and 100 and determinate in between; for
            // example, 50 draws a half-filled bar.
            binding.progressBar.setIndeterminate(value == 100 || value ==0);
            binding.progressBar.setProgress(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // For example, a value of 42 displays "42%".
            binding.tvProgress.setText(TextUtils.concat(String.valueOf(value), "%"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show(FragmentManager fragmentManager, String tag) {
        try {
            super.show(fragmentManager, tag);
            // Disabling cancel on the fragment as well stops the back key from closing it. An
            // exception from show, such as a commit after the state was saved, is logged and the
            // dialog is not shown.
            setCancelable(false);
        } catch (Exception e) {
            ReportUtil.logException(e);
            e.printStackTrace();
        }


    }
}
