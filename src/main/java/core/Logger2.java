package core;

/**
 * One side of an image size: a number of pixels (app.image.cache.PixelDimension) or left
 * undefined (app.image.cache.UndefinedDimension).
 */
public abstract class Logger2 {
}
