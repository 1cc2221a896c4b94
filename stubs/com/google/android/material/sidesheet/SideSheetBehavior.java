// Stand-in for library code: only what the merged classes' library kinds call.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
}
