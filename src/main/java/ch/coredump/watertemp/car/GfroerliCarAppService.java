/*
 * Entry point for the car app: it decides which car hosts may bind to it and hands each new
 * connection a session. Debuggable builds accept every host. Other builds read
 * "signature,packageName" pairs from a string-array resource, normalise them, group the signatures
 * by package and register each pair with a HostValidator builder. Any malformed entry makes the
 * method return null instead of a validator.
 */
package ch.coredump.watertemp.car;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.Log;

import androidx.car.app.CarAppService;
import androidx.car.app.Session;
import androidx.car.app.validation.HostValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ch.coredump.watertemp.R;
import unnamed.DefaultSession;

public final class GfroerliCarAppService extends CarAppService {

    @Override
    public HostValidator createHostValidator() {
        // The flag is a bitmask, so the debuggable bit is tested with AND rather than equality.
        boolean isDebuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (isDebuggable) {
            return HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
        }
        Context application = getApplicationContext();
        HashMap<String, List<String>> allowlistMap = new HashMap<>();
        Resources res = application.getResources();
        String[] allowlist = res.getStringArray(R.array.gfroerli_car_app_service_allowlist);
        if (allowlist == null) {
            Log.e("GfroerliCarAppService", "Invalid allowlist res id: " + R.array.gfroerli_car_app_service_allowlist);
            return null;
        }
        // Each entry has the form "signature,packageName"
        for (String rawAllowlistItem : allowlist) {
            // A limit of -1 keeps trailing empty fields, so "abc," still splits into two parts,
            // the second being an empty package name.
            String[] allowlistItem = rawAllowlistItem.split(",", -1);
            if (allowlistItem.length != 2) {
                Log.e("GfroerliCarAppService", "Invalid allowed host entry: '" + rawAllowlistItem + "'");
                return null;
            }
            // Both fields are lower-cased and stripped of spaces, so "AB CD,Com.Example" becomes
            // package "com.example" with signature "abcd".
            String packageName = allowlistItem[1].toLowerCase(Locale.US).replace(" ", "");
            String signature = allowlistItem[0].toLowerCase(Locale.US).replace(" ", "");
            // Several signatures for the same package collect in one list; a repeated pair is
            // added twice.
            List<String> signatures = allowlistMap.get(packageName);
            if (signatures == null) {
                signatures = new ArrayList<>();
                allowlistMap.put(packageName, signatures);
            }
            signatures.add(signature);
        }

        // The builder is filled only after the whole resource has parsed, so one bad entry never
        // yields a partial validator.
        HostValidator.Builder builder = new HostValidator.Builder(application);
        for (Map.Entry<String, List<String>> entry : allowlistMap.entrySet()) {
            for (String allowedSignature : entry.getValue()) {
                builder.addAllowedHost(entry.getKey(), allowedSignature);
            }
        }
        return builder.build();
    }

    @Override
    public Session onCreateSession() {
        // Each call constructs a fresh DefaultSession.
        return new DefaultSession();
    }
}
