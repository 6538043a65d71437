/*
 * One parsed entry of the config's texture array: parseJson fills each field from its JSON key,
 * and owner points back to the FaceUInfoManager holding it.
 */
package com.tellevio.animation;

class TextureInfo {
    final FaceUInfoManager owner;
    String imageName;
    int anchorOffsetX;
    int anchorOffsetY;
    int asizeOffsetX;
    int asizeOffsetY;
    int radiusType;
    public float midX;
    public float midY;
    int mRadius;
    int midType;
    int scaleType;
    float scaleRatio;
    int  frameCount;
    int faceCount;

    TextureInfo(FaceUInfoManager owner) {
        this.owner = owner;
    }
}
