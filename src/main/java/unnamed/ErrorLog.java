package unnamed;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(String message) {
        Log.e("GfroerliCarAppService", message);
    }
}
