// Stand-in for the missing parts of the ZenroRen payment SDK (pe.com.zenroren, not served): images the SDK's views draw.
package pe.com.zenroren.lib;

public final class ZenroRenResources {

    /**
     * Base64 PNG of the delete icon: a plain 24x24 grey square as placeholder.
     */
    public static final String imgTrash =
            "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAIAAABvFaqvAAAAHUlEQVR42mNooBJgGDVo1KBRg0YNGjVo1KCBNwgANBtgLhBOGDMAAAAASUVORK5CYII=";

    private ZenroRenResources() {
    }
}
