// Stands in for the old support library's FragmentActivity, which Glide 3's API names (Glide.with overloads); the app uses androidx.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
