// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public interface OnInstallResult {
    void onInstallResult(int code, Object data);

    void logDiagnostic();
}
