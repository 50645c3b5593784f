// Stand-in for an outside class that MainActivity.java calls under an obfuscated name. Nothing
// tells what it did, so this does nothing (see README).
package c.a.a;

import android.app.Activity;

public final class a_2 {
    public static void a(Activity activity) {
    }
}
