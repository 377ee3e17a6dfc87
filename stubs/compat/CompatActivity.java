// Stand-in for the support library's activity (served only as an AAR): a plain Activity.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
