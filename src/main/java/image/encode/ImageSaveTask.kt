/*
 * Reads a parameter list from the work request, resolves EXIF rotation from the source file and
 * runs the format's encoder. Both branches apply the same rule: a 90 or 270 degree EXIF turn swaps
 * width and height, and the caller's rotation is added to the EXIF one. Each branch completes the
 * request with its result on success, or with null for an unknown format or an encoder failure.
 * The two branches read their lists with different layouts, so a caller must build the list that
 * matches the mode.
 */
package image.encode

import config.AppConfig
import format.ImageFormats
import exif.ExifReader
import common.Logger
import app.arrays.FileUtils
import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/*
 * Compresses an image file with the encoder registered for the requested format.
 * Mode 0 completes the task with the encoded bytes, any other mode writes them
 * to the target path and completes the task with that path.
 */
class ImageSaveTask(
    @JvmField val task: WorkRequest,
    @JvmField val context: Context,
    @JvmField val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Expects ten entries: source path, width, height, quality, rotation, EXIF flag,
                // format key, alpha flag, sample size and maximum pixel difference.
                val data = task.data.value as List<*>
                val src = data[0] as String
                val dstWidth = data[1] as Int
                val dstHeight = data[2] as Int
                val quality = data[3] as Int
                val rotate = data[4] as Int
                val useExif = data[5] as Boolean
                val format = data[6] as Int
                val hasAlpha = data[7] as Boolean
                val sampleSize = data[8] as Int
                val pixelDiffMax = data[9] as Int

                // Here the format is checked before the EXIF read, so an unsupported format never
                // touches the source file.
                val encoder = ImageFormats.encoders[format]
                if (encoder == null) {
                    Logger.warn("No support format.")
                    task.complete(null)
                    return
                }
                var exifDegrees = 0
                if (useExif) {
                    // An unreadable file or missing or unparsable EXIF counts as 0, so the image is
                    // treated as upright.
                    exifDegrees = try {
                        val imageData: ByteArray = FileUtils.readBytes(File(src))
                        ExifReader(imageData.inputStream()).orientation()
                    } catch (_: Exception) {
                        0
                    }
                }
                val realWidth: Int
                val realHeight: Int
                // For example, 1920x1080 with EXIF 270 is encoded into a 1080x1920 box and rotated
                // by 270 plus the requested rotation.
                if (exifDegrees == 90 || exifDegrees == 270) {
                    realWidth = dstHeight
                    realHeight = dstWidth
                } else {
                    realWidth = dstWidth
                    realHeight = dstHeight
                }
                val realDegrees = rotate + exifDegrees
                val buffer = ByteArrayOutputStream()
                try {
                    encoder.encode(context, src, buffer, realWidth, realHeight, quality,
                        realDegrees, hasAlpha, sampleSize, pixelDiffMax)
                    task.complete(buffer.toByteArray())
                } catch (ex: Exception) {
                    if (AppConfig.isDebug) {
                        ex.printStackTrace()
                    }
                    task.complete(null)
                } finally {
                    buffer.close()
                }
            }

            else -> {
                // This list has eleven entries. The destination path sits at index 4, which moves
                // rotation and every later entry one place further along than in mode 0.
                val data = task.data.value as List<*>
                val src = data[0] as String
                val dstWidth = data[1] as Int
                val dstHeight = data[2] as Int
                val quality = data[3] as Int
                val dst = data[4] as String
                val rotate = data[5] as Int
                val useExif = data[6] as Boolean
                var exifDegrees = 0
                if (useExif) {
                    val srcFile = File(src)
                    exifDegrees = try {
                        // EXIF is read from the file path directly rather than from loaded bytes,
                        // and failures still count as 0.
                        ExifReader(srcFile.absolutePath).orientation()
                    } catch (_: Exception) {
                        0
                    }
                }
                val format = data[7] as Int
                val hasAlpha = data[8] as Boolean
                val sampleSize = data[9] as Int
                val pixelDiffMax = data[10] as Int

                // In this branch, the format check comes after the EXIF read.
                val encoder = ImageFormats.encoders[format]
                if (encoder == null) {
                    Logger.warn("No support format.")
                    task.complete(null)
                    return
                }
                var realWidth = dstWidth
                var realHeight = dstHeight
                if (exifDegrees == 90 || exifDegrees == 270) {
                    realWidth = dstHeight
                    realHeight = dstWidth
                }
                val realDegrees = rotate + exifDegrees
                var buffer: OutputStream? = null
                try {
                    // The destination file is opened inside the try, so a failure to open it also
                    // completes with null. The buffer then stays null and close is skipped.
                    buffer = FileOutputStream(File(dst))
                    encoder.encode(context, src, buffer, realWidth, realHeight, quality,
                        realDegrees, hasAlpha, sampleSize, pixelDiffMax)
                    // Success reports the destination path, not the bytes.
                    task.complete(dst)
                } catch (ex: Exception) {
                    if (AppConfig.isDebug) {
                        ex.printStackTrace()
                    }
                    task.complete(null)
                } finally {
                    buffer?.close()
                }
            }
        }
    }
}
