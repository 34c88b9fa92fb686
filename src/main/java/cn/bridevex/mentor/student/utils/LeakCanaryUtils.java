package cn.bridevex.mentor.student.utils;

/**
 * Hook the fragments call from dealLeakCanary() when they are destroyed, to hand the fragment to a
 * leak watcher. This build carries no leak watcher (LeakCanary is a debug-only tool and is not a
 * dependency here), so, as in a release build, there is nothing to hand it to.
 */
public class LeakCanaryUtils {

    public static void watchLeakCanary(Object watchedReference) {
        // release behaviour: no watcher
    }
}
