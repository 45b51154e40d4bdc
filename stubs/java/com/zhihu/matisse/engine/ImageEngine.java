// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine): the loader the gallery picker
// would draw its thumbnails with. No picker is shown here, so nothing is asked of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
