// Stand-in for the applet library, which can't be had: the base of the program's applets.
package lib.applet.base;

import java.applet.Applet;

public class BaseApplet extends Applet {
}
