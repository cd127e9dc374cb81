// Stand-in for the Polygamma SDK's CoreSpec, not served here: only the type a task pool is created with.
package org.polygamma.android.origin.core;

public class CoreSpec {
}
