package unnamed;

import android.content.Context;

import com.elveren.whatsapp.status.video.R;

public class DownloadDialog extends ca {

    ProgressBarBinding binding;

    public DownloadDialog(Context context) {
        super(context);
        initLayout();
    }



    /**
     * Runs once from the constructor. The inflated layout's root becomes the dialog content.
     */
    private void initLayout() {

        binding= aa.a(getLayoutInflater(), R.layout.dialog_download,null,true);
        setContentView(binding.d());

    }

}
