/*
 * Runs Spoon over the project's src/main/java and writes the re-printed sources to build/<task
 * name>, compiling against the classpath taken from the project's LauncherExtension. init must
 * store the project before the task action runs, because refactor reads it.
 */
package com.caltador.gradle.plugin;

import org.gradle.api.DefaultTask;
import org.gradle.api.Project;
import org.gradle.api.tasks.TaskAction;

import spoon.Launcher;

public class Refactor extends DefaultTask {
    private Project project;

    void init(Project project) {
        this.project = project;
    }

    @TaskAction
    void refactor() {
        String classPath = project.getExtensions().getByType(LauncherExtension.class).classPath;
        Launcher launcher = new Launcher();
        launcher.addInputResource(project.file("src/main/java").getPath());
        // Skipped when empty, since splitting an empty string would give one empty entry.
        if (!classPath.isEmpty()) {
            launcher.getEnvironment().setSourceClasspath(classPath.split(","));
        }
        launcher.getEnvironment().setAutoImports(true);
        // A task named refactor writes to build/refactor.
        launcher.setSourceOutputDirectory(new java.io.File(project.getBuildDir(), getName()));
        launcher.run();
    }
}
