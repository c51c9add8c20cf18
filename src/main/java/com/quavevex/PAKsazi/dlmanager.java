package com.quavevex.PAKsazi;

/** Declared as a field of matlab and not used by it. */
public class dlmanager {
}
