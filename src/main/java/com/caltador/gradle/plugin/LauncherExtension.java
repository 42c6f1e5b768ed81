/*
 * Holds a comma-separated source classpath for the refactor task; empty means none.
 */
package com.caltador.gradle.plugin;

public class LauncherExtension {
    String classPath = "";
}
