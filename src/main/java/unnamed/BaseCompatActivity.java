package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that need none of the app's helpers.
 */
public class BaseCompatActivity extends AppCompatActivity {
}
