// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): the point a user picked (the app
// reads the picked point from the Entry handed with it).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
