/*
 * Plain dialog whose content view is the dialog_download layout, inflated through data binding
 * when the dialog is constructed and kept in binding.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elveren.whatsapp.status.video.R;

public class DownloadDialog extends Dialog {

    ProgressBarBinding binding;

    public DownloadDialog(Context context) {
        super(context);
        initLayout();
    }



    private void initLayout() {

        binding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_download,null,true);
        setContentView(binding.getRoot());

    }

}
