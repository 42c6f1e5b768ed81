/*
 * Registers a launcherExtension on the project and a task named by TASK_NAME. After the build
 * script is evaluated, it requires the Android application plugin and walks every application
 * variant's compile dependencies. It keeps each compile classpath file whose absolute path
 * contains a dependency name, and stores the comma-joined paths in the extension's classPath.
 */
package com.caltador.gradle.plugin;

import com.android.build.gradle.AppExtension;
import com.android.build.gradle.AppPlugin;
import com.android.build.gradle.api.ApplicationVariant;

import java.util.StringJoiner;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

public class CaltadorCIPlugin implements Plugin<Project> {
    /**
     * Gradle task 名称
     */
    static final String TASK_NAME = "refactor";

    @Override
    public void apply(final Project project) {
        project.getExtensions().create("launcherExtension", LauncherExtension.class);

        // This deferral lets plugin order be checked once all plugins are applied.
        project.afterEvaluate(p -> {
            if (!p.getPlugins().hasPlugin(AppPlugin.class)) {
                throw new RuntimeException("should be declared after 'com.android.application'");
            }
            final AppExtension appExtension = p.getExtensions().findByType(AppExtension.class);
            assert appExtension != null;
            // One joiner is shared by all variants and does not de-duplicate, so a path matching
            // several dependencies or variants is added repeatedly.
            StringJoiner stringJoiner = new StringJoiner(",");
            System.out.println("APPEXTENSION--------"+appExtension);
            appExtension.getApplicationVariants().all(applicationVariant -> {
                System.out.println("applicationVariant"+applicationVariant);
                applicationVariant.getCompileConfiguration().getAllDependencies().forEach(
                        dependency -> {
                            System.out.println("Dependency"+dependency.getName());
                            applicationVariant.getCompileClasspath(null).forEach(file -> {
                                // This is a plain substring test; for example, a dependency named
                                // "core" keeps any path containing "core".
                                if(file.getAbsolutePath().contains(dependency.getName())){
                                    System.out.println("Added classPath "+file.getAbsolutePath());
                                    stringJoiner.add(file.getAbsolutePath());
                                }
                            });
                        }
                );
            });
            // The joined string is read once, after the variant loop, and replaces any classPath
            // value set in the build script.
            p.getExtensions().getByType(LauncherExtension.class).classPath = stringJoiner.toString();
        });
        // 添加任务

        project.getTasks().create(TASK_NAME, Refactor.class, refactor -> {
            // init runs while the task is created during apply, before the afterEvaluate action
            // fills classPath.
            refactor.init(project);
        });


    }

}
