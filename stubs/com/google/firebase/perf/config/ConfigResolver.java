// Stand-in for Firebase Performance's ConfigResolver (a type the DI wiring passes on).
package com.google.firebase.perf.config;

public class ConfigResolver {
}
