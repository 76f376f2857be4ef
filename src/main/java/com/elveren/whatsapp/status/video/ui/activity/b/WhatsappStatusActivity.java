package com.elveren.whatsapp.status.video.ui.activity.b;

import unnamed.AppActivity;

public class WhatsappStatusActivity extends AppActivity {
}
