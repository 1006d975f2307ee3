// Stand-in for datatransport's TransportFactory (transport-api, not served): the type Perf asks
// the component runtime for.
package com.google.android.datatransport;

/**
 * Empty, unlike the library interface, which hands out transports.
 */
public interface TransportFactory {
}
