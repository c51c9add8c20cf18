package com.quavevex.PAKsazi;

/**
 * The process module, found by reflection as <package>.main. Runs the process globals of every
 * module once per process.
 */
public class main {
    static boolean processGlobalsRun = false;

    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                home._process_globals();
                matlab._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
