// Stand-in for the droidmvp library (io.appflate:droidmvp, not served): marker of the screens a presenter drives.
package io.appflate.droidmvp;

public interface DroidMVPView {
}
