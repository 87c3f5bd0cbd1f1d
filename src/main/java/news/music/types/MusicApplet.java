/*
 * An applet type adding only a no-argument constructor to BaseApplet.
 */
package news.music.types;

import lib.applet.base.BaseApplet;

public class MusicApplet extends BaseApplet {

    public MusicApplet() {
    }
}
