// Stand-in name: an icon cache holder under a short package: the built AutoMirrored Send icon.
package icons

import app.path.VectorImage

object IconCache {
    @JvmField
    var send: VectorImage? = null
}
