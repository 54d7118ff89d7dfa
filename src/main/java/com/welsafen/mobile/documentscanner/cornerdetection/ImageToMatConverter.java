/*
 * Packs the planes of a camera Image into one single-channel OpenCV Mat with height plus half
 * height rows, stacking the full-size first plane over the half-size remaining planes in order.
 */
package com.welsafen.mobile.documentscanner.cornerdetection;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class ImageToMatConverter {
    // Copies the full-size first plane and the half-size chroma planes row by row,
    // skipping row padding and sampling by pixel stride, into one single-channel Mat.
    public static Mat imageToMat(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        int pixelCount = image.getWidth() * image.getHeight();
        // Output size comes from the bits per pixel of format code 35, not from the image's own
        // format.
        byte[] data = new byte[ImageFormat.getBitsPerPixel(35) * pixelCount / 8];
        // Sized from the first plane's row stride, so later planes must not have a larger row
        // stride.
        byte[] rowData = new byte[planes[0].getRowStride()];
        int offset = 0;

        // offset carries across planes, so each plane's bytes follow the previous plane's in data.
        for(int planeIndex = 0; planeIndex < planes.length; ++planeIndex) {
            ByteBuffer buffer = planes[planeIndex].getBuffer();
            buffer.rewind();
            int rowStride = planes[planeIndex].getRowStride();
            int pixelStride = planes[planeIndex].getPixelStride();
            int planeWidth;
            if(planeIndex == 0) {
                planeWidth = width;
            } else {
                // For 640 by 480, plane 0 copies 480 rows of 640 and each later plane 240 rows of
                // 320, totalling 460800, or 720 by 640 in the Mat.
                planeWidth = width / 2;
            }

            int planeHeight;
            if(planeIndex == 0) {
                planeHeight = height;
            } else {
                planeHeight = height / 2;
            }

            for(int row = 0; row < planeHeight; ++row) {
                int bytesPerPixel = ImageFormat.getBitsPerPixel(35) / 8;
                if(pixelStride == bytesPerPixel) {
                    int length = bytesPerPixel * planeWidth;
                    buffer.get(data, offset, length);
                    // The last row is not followed by padding in the buffer, so moving past it
                    // could exceed the limit.
                    if(planeHeight - row != 1) {
                        buffer.position(buffer.position() + rowStride - length);
                    }

                    offset += length;
                } else {
                    if(planeHeight - row == 1) {
                        // For the final row only enough bytes to reach the last sample are read,
                        // since the buffer may end there.
                        buffer.get(rowData, 0, width - pixelStride + 1);
                    } else {
                        buffer.get(rowData, 0, rowStride);
                    }

                    for(int column = 0; column < planeWidth; ++column) {
                        data[offset] = rowData[column * pixelStride];
                        ++offset;
                    }
                }
            }
        }

        // Rows are height plus height halved by integer division, width columns, one byte per
        // element.
        Mat mat = new Mat(height / 2 + height, width, CvType.CV_8UC1);
        mat.put(0, 0, data);
        return mat;
    }
}
