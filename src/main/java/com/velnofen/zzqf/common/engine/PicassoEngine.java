package com.velnofen.zzqf.common.engine;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 图片选择器的图片加载引擎（未显示选择器时无需加载）
 */
public class PicassoEngine implements ImageEngine {
}
