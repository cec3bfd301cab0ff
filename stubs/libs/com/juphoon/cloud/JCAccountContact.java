/* Stand-in for the Juphoon cloud SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.juphoon.cloud;

public class JCAccountContact {
}
