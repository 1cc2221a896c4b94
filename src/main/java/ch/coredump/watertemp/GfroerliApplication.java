/*
 * Declares the application class; its body is empty, so all behaviour comes from the platform
 * Application base.
 */
package ch.coredump.watertemp;

import android.app.Application;

public final class GfroerliApplication extends Application {
}
