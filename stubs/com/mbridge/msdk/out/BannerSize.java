/* Stand-in for the Mintegral (MBridge) SDK: no ad server here; every load ends in no fill. */
package com.mbridge.msdk.out;

/** A banner's size kind and its width and height in dp. */
public class BannerSize
{
    private final int sizeType;
    private final int width;
    private final int height;

    public BannerSize(int sizeType, int width, int height)
    {
        this.sizeType = sizeType;
        this.width = width;
        this.height = height;
    }

    public int getSizeType()
    {
        return sizeType;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}
