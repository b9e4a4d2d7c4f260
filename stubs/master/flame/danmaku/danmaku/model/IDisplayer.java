// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): the surface danmaku are drawn
// on: its size in pixels and the screen's densities.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int getWidth();

    int getHeight();

    float getDensity();

    float getScaledDensity();
}
