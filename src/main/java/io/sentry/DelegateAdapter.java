/*
 * Adapts one held object, delegate, to many unrelated interfaces and helper roles: each method
 * casts delegate to the single type it needs, so an instance only works with the methods that
 * match the object it was built around, and any other call fails with ClassCastException. The
 * Matroska methods onMasterElementStart, parseIntegerElement and readBlockElement share the
 * parser's current track, cue lists and block progress fields, so element starts must arrive
 * before the values and blocks inside them. buildStackFrames calls isInApp on the same delegate,
 * so both need the options object. The remaining methods forward channel messages, camera session
 * failures, audio sink errors, settings arrival and event sinks to the delegate.
 */
package io.sentry;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import audio.AudioRendererBase;
import audio.EventRelay;
import audio.RelayTask;
import base.LongList;
import util.ErrorLog;
import util.AndroidUtil;
import buffers.BufferConfig;
import bytes.ByteScanner;
import playerutil.Assertions;
import callbacks.StateListener;
import camera.CaptureSession;
import camera.SessionRegistry;
import formats.TrackFormat;
import common.MimeTypeUtil;
import decoding.DecoderFault;
import app.android.util.TaskDispatcher;
import embedding.ChannelMessenger;
import errors.TimeOffsetException;
import extract.CryptoInfo;
import extract.DataReader;
import extract.UnseekableMap;
import futures.ResourceCallback;
import io.sentry.protocol.SentryStackFrame;
import parser.ManifestParser;
import manifest.Manifest;
import manifest.ManifestXmlParser;
import messaging.MessageDispatcher;
import channel.MessageHandler;
import messaging.MessageSink;
import messaging.BinaryReply;
import messaging.EventSink;
import messaging.TaskQueueOptions;
import mkv.MatroskaParser;
import mkv.TrackState;
import mkv.VarIntDecoder;
import outbox.OutboxDirectoryTask;
import render.SignalListener;
import reports.ReportController;
import social.SdkSettings;
import settings.AppSettings;
import stream.EventStreamHandler;
import tasks.SuccessStep;
import tasks.PendingResult;
import async.Results;
import upstream.BufferFault;
import upstream.ConnectionFault;
import upstream.HeaderFault;
import upstream.OutputFault;
import upstream.QueueHandle;
import upstream.SizeFault;
import parser.DataStream;
import sinks.SinkHolder;
import app.arrays.FileUtils;
import video.ColorMapping;

public class DelegateAdapter
    implements OutboxTaskFactory,
        MessageSink,
        StateListener,
        SignalListener,
        SuccessStep,
        MessageDispatcher,
        ResourceCallback,
        ManifestParser {
  /**
   * The one wrapped object; its runtime type decides which methods may be called, and nothing
   * checks this before the casts.
   */
  public Object delegate;

  /**
   * Builds the delegate from a small kind code: 4 gives the token shared preferences, 9 an empty
   * list, 12 a buffer config, 14 a task dispatcher, 25 an XML pull parser factory, and any other
   * kind a build info provider. Methods that cast to other types need the Object constructor
   * instead.
   */
  public DelegateAdapter(int kind) {
    switch (kind) {
      case 4:
        {
          SharedPreferences sharedPreferences = SdkSettings.getApplicationContext()
              .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE);
          // Fails with an exception if getSharedPreferences returned null, so delegate never holds
          // null for kind 4.
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences,
              "FacebookSdk.getApplicationContext()\n              .getSharedPreferences(\n                  AuthenticationTokenManager.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)");
          this.delegate = sharedPreferences;
          break;
        }
      case 9:
        this.delegate = new ArrayList();
        break;
      case 12:
        this.delegate = new BufferConfig(5, 1.0F, false, 1);
        break;
      case 14:
        this.delegate = new TaskDispatcher(15);
        break;
      case 25:
        try {
          // Kind 25 is the factory that fetchWithFilters casts to; a factory failure is rethrown
          // unchecked, so construction either succeeds or throws.
          this.delegate = XmlPullParserFactory.newInstance();
          break;
        } catch (XmlPullParserException e) {
          throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
        }
      default:
        this.delegate = new io.sentry.android.core.BuildInfoProvider(NoOpLogger.INSTANCE);
        break;
    }
  }

  /**
   * Wraps an existing object, such as a capture session, Matroska parser, options or channel
   * messenger, for the methods that cast to that type.
   */
  public DelegateAdapter(Object obj) {
    this.delegate = obj;
  }

  /**
   * Handles a failed future for a capture session: the session and every session ahead of it in
   * registry order are finished and told configuration failed. With order [A, B, C] and C failing,
   * A and B are closed too and the loop stops at C. If the session is not in the list at all,
   * every listed session is closed.
   */
  @Override
  public void abortAll(Throwable th) {
    CaptureSession session = (CaptureSession) this.delegate;
    session.finishClose();
    session.callbacks.onConfigureFailed();
    SessionRegistry registry = session.registry;
    // Sessions created before this one are closed as well.
    for (CaptureSession other : registry.sessionsInOrder()) {
      if (other == session) {
        break;
      }
      other.finishClose();
      other.callbacks.onConfigureFailed();
    }
    // The set of sessions still being created is only changed under the registry lock; the session
    // leaves it after the callbacks have run.
    synchronized (registry.lock) {
      ((LinkedHashSet) registry.creatingSessions).remove(session);
    }
  }

  /**
   * Rejects URI permission grants on API 26 to 28 unless the caller is this app's own package;
   * other API levels return without any check.
   */
  public void checkUriPermission(io.sentry.android.core.EmptySecureContentProvider provider) {
    ((io.sentry.android.core.BuildInfoProvider) this.delegate)
        .getClass();
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt < Build.VERSION_CODES.O || sdkInt > Build.VERSION_CODES.P) {
      return;
    }
    String callingPackage = provider.getCallingPackage();
    String packageName = provider.getContext().getPackageName();
    // A null calling package counts as a foreign caller and throws SecurityException.
    if (callingPackage == null || !callingPackage.equals(packageName)) {
      throw new SecurityException("Provider does not allow for granting of Uri permissions");
    }
  }

  /**
   * Turns a stack trace into frames, innermost frames first in the input. Returns null for a null
   * or empty array rather than an empty list.
   */
  public ArrayList buildStackFrames(StackTraceElement[] stackTraceElementArr, boolean includeAll) {
    if (stackTraceElementArr == null || stackTraceElementArr.length <= 0) {
      return null;
    }
    ArrayList arrayList = new ArrayList();
    for (StackTraceElement stackTraceElement : stackTraceElementArr) {
      if (stackTraceElement != null) {
        String className = stackTraceElement.getClassName();
        // Frames of the library's own classes are dropped unless includeAll is set; classes under
        // its samples or mobile packages are kept regardless.
        if (includeAll || !className.startsWith("io.sentry.") || className.startsWith("io.sentry.samples.") || className.startsWith("io.sentry.mobile.")) {
          SentryStackFrame frame = new SentryStackFrame();
          // isInApp casts delegate to SentryOptions, so this method only works on an adapter built
          // around options.
          frame.inApp = isInApp(className);
          frame.module = className;
          frame.function = stackTraceElement.getMethodName();
          frame.fileName = stackTraceElement.getFileName();
          // Negative line numbers mean the line is unknown to the JVM, so lineNumber stays null
          // for them.
          if (stackTraceElement.getLineNumber() >= 0) {
            frame.lineNumber = Integer.valueOf(stackTraceElement.getLineNumber());
          }
          frame.nativeMethod = Boolean.valueOf(stackTraceElement.isNativeMethod());
          arrayList.add(frame);
          // At most 100 kept frames; they are taken from the top of the stack, because the cap is
          // hit while walking the input before the list is reversed.
          if (arrayList.size() >= 100) {
            break;
          }
        }
      }
    }
    // Reversal puts the outermost call first and the deepest call last.
    Collections.reverse(arrayList);
    return arrayList;
  }

  /**
   * Builds the outbox directory task from the outbox path of the options held by the delegate
   * provider, not from the options passed in; the passed options only supply the logger, reader,
   * serializer and limits.
   */
  @Override
  public OutboxDirectoryTask create(IHub hub, SentryOptions options) {
    FileUtils.requireNonNull(hub, "Hub is required");
    FileUtils.requireNonNull(options, "SentryOptions is required");
    String outboxPath = ((io.sentry.android.core.OutboxDirPathProvider) this.delegate).options.getOutboxPath();
    // A missing or invalid path is logged as an error and yields null, so callers must handle a
    // null task.
    if (outboxPath == null || !android.support.v4.media.session.MiscHelpers.hasValidPath(outboxPath, options.getLogger())) {
      options.getLogger().logFormatted(SentryLevel.ERROR, "No outbox dir path is defined in options.");
      return null;
    }
    // The sender uses the passed options' flush timeout and maximum queue size, and the task
    // watches the outbox path as a File.
    return new OutboxDirectoryTask(
        options.getLogger(),
        outboxPath,
        new OutboxSender(
            hub,
            options.getEnvelopeReader(),
            options.getSerializer(),
            options.getLogger(),
            options.getFlushTimeoutMillis(),
            options.getMaxQueueSize()),
        new File(outboxPath));
  }

  /**
   * Registers the handler for the channel to run on the given task queue; sendRequest is the same
   * call without a queue.
   */
  @Override
  public void dispatchRequest(String channel, MessageHandler handler, QueueHandle queue) {
    ((ChannelMessenger) this.delegate).setMessageHandler(channel, handler, queue);
  }

  @Override
  public QueueHandle fetchPayload() {
    // A task queue made with default options.
    TaskQueueOptions options = new TaskQueueOptions();
    return ((ChannelMessenger) this.delegate).makeTaskQueue(options);
  }

  @Override
  public Object fetchWithFilters(Uri uri, DataStream inputStream) throws IOException {
    // delegate must be the factory from kind 25; each call gets a fresh pull parser, and the URI
    // string is passed to the manifest parser.
    try {
      XmlPullParser newPullParser = ((XmlPullParserFactory) this.delegate).newPullParser();
      // A null encoding lets the pull parser detect it from the input. Parser errors are rethrown
      // as a malformed TimeOffsetException.
      newPullParser.setInput(inputStream, null);
      return (Manifest) new ManifestXmlParser(uri.toString()).parse(newPullParser);
    } catch (XmlPullParserException e) {
      throw TimeOffsetException.createMalformed(null, e);
    }
  }

  /**
   * Reads a binary element's payload. Block elements 161 and 163 may take several calls:
   * blockState 0 means no header has been read, 1 means the track number is known, and 2 means the
   * header and lace sizes are parsed. Each state skips the steps already done.
   */
  public void readBlockElement(int id, int size, DataReader input)
      throws DecoderFault, ConnectionFault, OutputFault, BufferFault, HeaderFault, SizeFault,
          TimeOffsetException, EOFException {
    MatroskaParser parser = (MatroskaParser) this.delegate;
    SparseArray tracks = parser.tracks;
    switch (id) {
      case 161:
      case 163:
        {
          int headerSize = 4;
          ByteScanner scratch = parser.scratch;
          if (parser.blockState == 0) {
            VarIntDecoder varIntDecoder = parser.varIntDecoder;
            // The track number is a variable-length integer read straight from input, not into
            // scratch; its byte count is kept so later size sums can subtract it.
            parser.blockTrackNumber = (int) varIntDecoder.readUnsignedVarInt(input, false, true, 8);
            parser.blockTrackNumberLength = varIntDecoder.lastLength;
            parser.blockDurationUs = MatroskaParser.TIME_UNSET;
            parser.blockState = 1;
            // scratch is emptied so the next reads place the timecode at index 0, the block flags
            // at 2 and any lace count at 3.
            scratch.reset(0);
          }
          TrackState track = (TrackState) tracks.get(parser.blockTrackNumber);
          // Blocks of tracks not in the track map are skipped whole; size covers the track number
          // too, so only the rest is skipped.
          if (track == null) {
            input.skipFully(size - parser.blockTrackNumberLength);
            parser.blockState = 0;
            return;
          }
          // Throws NullPointerException when the track has no output, before any sample bytes are
          // read.
          track.trackOutput.getClass();
          if (parser.blockState == 1) {
            parser.readToScratch(input, 3);
            // Bits 1 and 2 of the flags byte pick the lacing: 0x00 gives 0 (one sample), 0x02
            // gives 1, 0x04 gives 2 and 0x06 gives 3.
            int lacing = (scratch.data[2] & 6) >> 1;
            if (lacing == 0) {
              parser.blockSampleCount = 1;
              int[] sizes = parser.blockSampleSizes;
              // The sizes array is reused across blocks and only replaced when too small, growing
              // to at least double its length.
              if (sizes == null) {
                sizes = new int[1];
              } else if (sizes.length < 1) {
                sizes = new int[Math.max(sizes.length * 2, 1)];
              }
              parser.blockSampleSizes = sizes;
              // One sample fills the block after the track number and the 3 header bytes; size 500
              // with a 1-byte track number leaves 496.
              sizes[0] = size - parser.blockTrackNumberLength - 3;
            } else {
              parser.readToScratch(input, 4);
              // The lace count byte stores the sample count minus one, so 0x03 means 4 samples.
              int sampleCount = (scratch.data[3] & 0xff) + 1;
              parser.blockSampleCount = sampleCount;
              int[] sizes = parser.blockSampleSizes;
              if (sizes == null) {
                sizes = new int[sampleCount];
              } else if (sizes.length < sampleCount) {
                sizes = new int[Math.max(sizes.length * 2, sampleCount)];
              }
              parser.blockSampleSizes = sizes;
              if (lacing == 2) {
                // Fixed-size lacing: every sample has the same size.
                int totalSize = size - parser.blockTrackNumberLength - 4;
                int count = parser.blockSampleCount;
                // Integer division drops any remainder: size 1000, a 1-byte track number and 4
                // samples give 995 / 4 = 248 each.
                Arrays.fill(sizes, 0, count, totalSize / count);
              } else if (lacing == 1) {
                // Xiph lacing: each size is a run of 255 bytes plus a terminating byte.
                int sampleIndex = 0;
                int totalSize = 0;
                int lastIndex;
                while (true) {
                  lastIndex = parser.blockSampleCount - 1;
                  if (sampleIndex >= lastIndex) {
                    break;
                  }
                  parser.blockSampleSizes[sampleIndex] = 0;
                  while (true) {
                    int nextOffset = headerSize + 1;
                    parser.readToScratch(input, nextOffset);
                    int sizeByte = scratch.data[headerSize] & 0xff;
                    // A byte of 255 continues the same size; bytes 255 then 45 give a sample of
                    // 300.
                    int sampleSize = parser.blockSampleSizes[sampleIndex] += sizeByte;
                    headerSize = nextOffset;
                    if (sizeByte != 255) {
                      totalSize += sampleSize;
                      sampleIndex++;
                      break;
                    }
                  }
                }
                // The last sample takes what remains: size 1000, a 1-byte track number, lacing
                // bytes [255, 45, 100] (headerSize 7) and a total of 400 leave 1000 - 1 - 7 - 400
                // = 592.
                parser.blockSampleSizes[lastIndex] =
                    size - parser.blockTrackNumberLength - headerSize - totalSize;
              } else if (lacing == 3) {
                // EBML lacing: the first size is a varint, the rest are signed varint differences.
                int sampleIndex = 0;
                int totalSize = 0;
                int lastIndex;
                while (true) {
                  lastIndex = parser.blockSampleCount - 1;
                  if (sampleIndex >= lastIndex) {
                    break;
                  }
                  parser.blockSampleSizes[sampleIndex] = 0;
                  int readPosition = headerSize + 1;
                  parser.readToScratch(input, readPosition);
                  // A zero first byte has no length marker bit, so no valid length can be read.
                  if (scratch.data[headerSize] == 0) {
                    throw TimeOffsetException.forMalformedContainer(null, "No valid varint length mask found");
                  }
                  int lengthBits = 0;
                  long varint;
                  while (true) {
                    if (lengthBits >= 8) {
                      varint = 0L;
                      headerSize = readPosition;
                      break;
                    }
                    // The count of leading zero bits before the marker bit gives the number of
                    // extra bytes; 0x81 has none and 0x40 0x05 has one.
                    int mask = 1 << 7 - lengthBits;
                    if ((scratch.data[headerSize] & mask) == 0) {
                      lengthBits++;
                      continue;
                    }
                    int end = readPosition + lengthBits;
                    parser.readToScratch(input, end);
                    // The marker bit is cleared from the first byte, and each extra byte shifts
                    // the value left by 8.
                    varint = scratch.data[headerSize] & 0xff & ~mask;
                    for (; readPosition < end; readPosition++) {
                      varint = varint << 8 | scratch.data[readPosition] & 0xff;
                    }
                    if (sampleIndex > 0) {
                      // Sizes after the first are signed differences, stored with a bias of
                      // 2^(7n-1) - 1 for n bytes; one byte 0xBF is 63 - 63 = 0, meaning the same
                      // size as the previous sample.
                      varint -= (1L << lengthBits * 7 + 6) - 1L;
                    }
                    headerSize = end;
                    break;
                  }
                  // The decoded value must fit an int before the cast, otherwise the container is
                  // rejected.
                  if (varint < -2147483648L || varint > 2147483647L) {
                    throw TimeOffsetException.forMalformedContainer(null, "EBML lacing sample size out of range.");
                  }
                  int sampleSize = (int) varint;
                  int[] currentSizes = parser.blockSampleSizes;
                  if (sampleIndex != 0) {
                    // Adds the difference to the previous size; with a first size of 300 and a
                    // difference of -20 the second is 280.
                    sampleSize += currentSizes[sampleIndex - 1];
                  }
                  currentSizes[sampleIndex] = sampleSize;
                  totalSize += sampleSize;
                  sampleIndex++;
                }
                // As with Xiph lacing, the final sample gets the remainder of the block after the
                // header and the earlier sizes.
                parser.blockSampleSizes[lastIndex] =
                    size - parser.blockTrackNumberLength - headerSize - totalSize;
              } else {
                throw TimeOffsetException.forMalformedContainer(null, "Unexpected lacing value: " + lacing);
              }
            }
            byte[] data = scratch.data;
            // The first timecode byte is sign extended, so the relative timecode is a signed
            // 16-bit value: bytes 0xFF 0xF6 give -10 before scaling.
            int timecodeHigh = data[0] << 8;
            int timecode = data[1] & 0xff | timecodeHigh;
            long clusterTimecodeUs = parser.clusterTimecodeUs;
            parser.blockTimeUs = parser.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
            // Flag 1 is set for every block of track type 2, and for 163 blocks whose flags byte
            // has bit 0x80; a 161 block on another track type always gets 0.
            parser.blockFlags =
                track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
            parser.blockState = 2;
            parser.blockSampleIndex = 0;
          }
          // For 163 each laced sample is written and committed at once; sample i is stamped
          // blockTimeUs + i * defaultSampleDurationNs / 1000, so i = 2 with 20,000,000 ns adds
          // 40,000 µs.
          if (id == 163) {
            while (true) {
              int sampleIndex = parser.blockSampleIndex;
              if (sampleIndex >= parser.blockSampleCount) {
                break;
              }
              int sampleSize = parser.writeSample(input, track, parser.blockSampleSizes[sampleIndex]);
              long blockTimeUs = parser.blockTimeUs;
              parser.commitSample(track, ((parser.blockSampleIndex * track.defaultSampleDurationNs) / 1000) + blockTimeUs, parser.blockFlags, sampleSize, 0);
              parser.blockSampleIndex++;
            }
            // Back to state 0 so the next block reads a new header.
            parser.blockState = 0;
            return;
          }
          // For 161 the samples are only written, and the sizes actually written replace the laced
          // sizes; nothing is committed here and blockState stays 2, which case 165 checks.
          while (true) {
            int sampleIndex = parser.blockSampleIndex;
            if (sampleIndex >= parser.blockSampleCount) {
              return;
            }
            int[] sizes = parser.blockSampleSizes;
            sizes[sampleIndex] = parser.writeSample(input, track, sizes[sampleIndex]);
            parser.blockSampleIndex++;
          }
        }
      case 165:
        // Additional block data is only taken while a 161 block's header has been parsed.
        if (parser.blockState != 2) {
          return;
        }
        TrackState blockTrack = (TrackState) tracks.get(parser.blockTrackNumber);
        // Kept only when the additional id is 4 and the block's track is VP9; any other data is
        // skipped without reading.
        if (parser.blockAdditionalId == 4 && "V_VP9".equals(blockTrack.codecId)) {
          ByteScanner additionalData = parser.blockAdditionalData;
          additionalData.reset(size);
          input.readFully(0, size, false, additionalData.data);
          return;
        }
        input.skipFully(size);
        return;
      case 16877:
        parser.requireTrack(id);
        TrackState currentTrack = parser.currentTrack;
        int blockAddIdType = currentTrack.blockAddIdType;
        // Only the two accepted block-add id types keep their payload as the track's
        // dolbyVisionConfig; other types are skipped.
        if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
          input.skipFully(size);
          return;
        } else {
          byte[] configBytes = new byte[size];
          currentTrack.dolbyVisionConfig = configBytes;
          input.readFully(0, size, false, configBytes);
          return;
        }
      case 16981:
        parser.requireTrack(id);
        byte[] strippedBytes = new byte[size];
        parser.currentTrack.strippedBytes = strippedBytes;
        input.readFully(0, size, false, strippedBytes);
        return;
      case 18402:
        // The key id is read before requireTrack is checked, so the bytes are consumed even when
        // that check throws.
        byte[] keyId = new byte[size];
        input.readFully(0, size, false, keyId);
        parser.requireTrack(id);
        parser.currentTrack.cryptoData = new CryptoInfo(1, 0, 0, keyId);
        return;
      case 21419:
        ByteScanner seekEntryIdBytes = parser.seekEntryIdBytes;
        // The seek entry id is right-aligned in a zeroed 4-byte buffer, so a 2-byte id 0x1F 0x43
        // reads as 0x00001F43.
        Arrays.fill(seekEntryIdBytes.data, (byte) 0);
        input.readFully(4 - size, size, false, seekEntryIdBytes.data);
        seekEntryIdBytes.setPosition(0);
        parser.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
        return;
      case 25506:
        parser.requireTrack(id);
        byte[] codecPrivate = new byte[size];
        parser.currentTrack.codecPrivate = codecPrivate;
        input.readFully(0, size, false, codecPrivate);
        return;
      case 30322:
        parser.requireTrack(id);
        byte[] projectionData = new byte[size];
        parser.currentTrack.projectionData = projectionData;
        input.readFully(0, size, false, projectionData);
        return;
      default:
        // Any binary element id without a case here is treated as a malformed container.
        throw TimeOffsetException.forMalformedContainer(null, "Unexpected id: " + id);
    }
  }

  @Override
  public boolean hasValidPath(String path, ILogger logger) {
    return android.support.v4.media.session.MiscHelpers.hasValidPath(path, logger);
  }

  /**
   * Include prefixes win over exclude prefixes: "com.example.Foo" with include "com.example" gives
   * TRUE even if "com" is excluded. A null or empty name gives TRUE, and a name matching neither
   * list gives null.
   */
  public Boolean isInApp(String className) {
    if (className != null && !className.isEmpty()) {
      SentryOptions options = (SentryOptions) this.delegate;
      Iterator<String> it = options.getInAppIncludes().iterator();
      while (it.hasNext()) {
        if (className.startsWith(it.next())) {
          return Boolean.TRUE;
        }
      }
      Iterator<String> it2 = options.getInAppExcludes().iterator();
      while (it2.hasNext()) {
        if (className.startsWith(it2.next())) {
          return Boolean.FALSE;
        }
      }
      return null;
    }
    return Boolean.TRUE;
  }

  /**
   * Stores an integer element value into the parser or its current track; requireTrack guards
   * values that need an open track entry, and the version and algorithm elements only validate.
   */
  public void parseIntegerElement(int id, long value) throws TimeOffsetException {
    boolean enabled = true;
    MatroskaParser parser = (MatroskaParser) this.delegate;
    switch (id) {
      case 131:
        parser.requireTrack(id);
        parser.currentTrack.type = (int) value;
        return;
      case 136:
        parser.requireTrack(id);
        // flagDefault becomes true only when the value is exactly 1.
        parser.currentTrack.flagDefault = value != 1 ? false : enabled;
        return;
      case 155:
        parser.blockDurationUs = parser.scaleTimecodeToUs(value);
        return;
      case 159:
        parser.requireTrack(id);
        parser.currentTrack.channelCount = (int) value;
        return;
      case 176:
        parser.requireTrack(id);
        parser.currentTrack.width = (int) value;
        return;
      case 179:
        parser.requireCues(id);
        // Cue times are scaled to microseconds as they are added, in the order the cue points
        // appear.
        parser.cueTimesUs.add(parser.scaleTimecodeToUs(value));
        return;
      case 186:
        parser.requireTrack(id);
        parser.currentTrack.height = (int) value;
        return;
      case 215:
        parser.requireTrack(id);
        parser.currentTrack.number = (int) value;
        return;
      case 231:
        parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value);
        return;
      case 238:
        parser.blockAdditionalId = (int) value;
        return;
      case 241:
        // Only the first cluster position in each cue point is kept; the flag is cleared again
        // when the next cue point starts in onMasterElementStart.
        if (!parser.seenCueClusterPosition) {
          parser.requireCues(id);
          parser.cueClusterPositions.add(value);
          parser.seenCueClusterPosition = true;
          return;
        }
        return;
      case 251:
        parser.blockHasReferenceBlock = true;
        return;
      case 16871:
        parser.requireTrack(id);
        parser.currentTrack.blockAddIdType = (int) value;
        return;
      case 16980:
        // These checks accept only one supported value for each setting and throw for any other,
        // naming the value in the message.
        if (value != 3) {
          throw TimeOffsetException.forMalformedContainer(null, "ContentCompAlgo " + value + " not supported");
        }
        return;
      case 17029:
        if (value < 1 || value > 2) {
          throw TimeOffsetException.forMalformedContainer(null, "DocTypeReadVersion " + value + " not supported");
        }
        return;
      case 17143:
        if (value != 1) {
          throw TimeOffsetException.forMalformedContainer(null, "EBMLReadVersion " + value + " not supported");
        }
        return;
      case 18401:
        if (value != 5) {
          throw TimeOffsetException.forMalformedContainer(null, "ContentEncAlgo " + value + " not supported");
        }
        return;
      case 18408:
        if (value != 1) {
          throw TimeOffsetException.forMalformedContainer(null, "AESSettingsCipherMode " + value + " not supported");
        }
        return;
      case 21420:
        // Seek positions are stored relative to the segment content; value 4096 with content at 40
        // becomes 4136.
        parser.seekEntryPosition = value + parser.segmentContentPosition;
        return;
      case 21432:
        int stereoMode = (int) value;
        parser.requireTrack(id);
        // Stereo mode values 0, 1, 3 and 15 are mapped to 0, 2, 1 and 3; any other value leaves
        // the track's earlier setting unchanged.
        if (stereoMode == 0) {
          parser.currentTrack.stereoMode = 0;
          return;
        }
        if (stereoMode == 1) {
          parser.currentTrack.stereoMode = 2;
          return;
        } else if (stereoMode == 3) {
          parser.currentTrack.stereoMode = 1;
          return;
        } else {
          if (stereoMode != 15) {
            return;
          }
          parser.currentTrack.stereoMode = 3;
          return;
        }
      case 21680:
        parser.requireTrack(id);
        parser.currentTrack.displayWidth = (int) value;
        return;
      case 21682:
        parser.requireTrack(id);
        parser.currentTrack.displayUnit = (int) value;
        return;
      case 21690:
        parser.requireTrack(id);
        parser.currentTrack.displayHeight = (int) value;
        return;
      case 21930:
        parser.requireTrack(id);
        parser.currentTrack.flagForced = value != 1 ? false : enabled;
        return;
      case 21945:
        parser.requireTrack(id);
        int colorRange = (int) value;
        // Range 1 is stored as 2 and range 2 as 1; other values are ignored.
        if (colorRange == 1) {
          parser.currentTrack.colorRange = 2;
          return;
        } else if (colorRange != 2) {
          return;
        } else {
          parser.currentTrack.colorRange = 1;
          return;
        }
      case 21946:
        parser.requireTrack(id);
        int transfer = (int) value;
        // Transfers 1, 6 and 7 all map to 3, 16 to 6 and 18 to 7; any other value is marked -1 and
        // leaves the track unchanged.
        int colorTransfer = 3;
        if (transfer != 1) {
          if (transfer != 16) {
            if (transfer == 18) {
              colorTransfer = 7;
            } else if (transfer != 6 && transfer != 7) {
              colorTransfer = -1;
            }
          } else {
            colorTransfer = 6;
          }
        }
        if (colorTransfer != -1) {
          parser.currentTrack.colorTransfer = colorTransfer;
          return;
        }
        return;
      case 21947:
        parser.requireTrack(id);
        parser.currentTrack.hasColorInfo = enabled;
        // Seeing a colour space element marks the track as having colour info even when the value
        // has no mapping and colorSpace is left alone.
        int colorSpace = ColorMapping.toColorSpace((int) value);
        if (colorSpace != -1) {
          parser.currentTrack.colorSpace = colorSpace;
          return;
        }
        return;
      case 21948:
        parser.requireTrack(id);
        parser.currentTrack.maxContentLuminance = (int) value;
        return;
      case 21949:
        parser.requireTrack(id);
        parser.currentTrack.maxFrameAverageLuminance = (int) value;
        return;
      case 21998:
        parser.requireTrack(id);
        parser.currentTrack.maxBlockAdditionId = (int) value;
        return;
      case 22186:
        parser.requireTrack(id);
        parser.currentTrack.codecDelayNs = value;
        return;
      case 22203:
        parser.requireTrack(id);
        parser.currentTrack.seekPreRollNs = value;
        return;
      case 25188:
        parser.requireTrack(id);
        parser.currentTrack.audioBitDepth = (int) value;
        return;
      case 30321:
        parser.requireTrack(id);
        int projectionType = (int) value;
        // Projection types 0 to 3 are copied as they are; larger values are ignored.
        if (projectionType == 0) {
          parser.currentTrack.projectionType = 0;
          return;
        } else if (projectionType == 1) {
          parser.currentTrack.projectionType = 1;
          return;
        } else if (projectionType == 2) {
          parser.currentTrack.projectionType = 2;
          return;
        } else if (projectionType != 3) {
          return;
        } else {
          parser.currentTrack.projectionType = 3;
          return;
        }
      case 2352003:
        parser.requireTrack(id);
        parser.currentTrack.defaultSampleDurationNs = (int) value;
        return;
      case 2807729:
        parser.timecodeScale = value;
        return;
      default:
        // Ids the outer switch does not list reach this nested switch; only two encoding checks
        // are done here and every other id is ignored without error.
        switch (id) {
          case 20529:
            if (value != 0) {
              throw TimeOffsetException.forMalformedContainer(null, "ContentEncodingOrder " + value + " not supported");
            }
            return;
          case 20530:
            if (value != 1) {
              throw TimeOffsetException.forMalformedContainer(null, "ContentEncodingScope " + value + " not supported");
            }
            return;
          default:
            return;
        }
    }
  }

  /**
   * Logs the error, then relays it on the event handler as relay task kind 5; with no handler the
   * event is only logged.
   */
  public void onAudioSinkError(Exception exc) {
    ErrorLog.error("MediaCodecAudioRenderer", "Audio sink error", exc);
    EventRelay relay = ((AudioRendererBase) this.delegate).eventRelay;
    Handler handler = relay.handler;
    if (handler != null) {
      handler.post(new RelayTask(relay, exc, 5));
    }
  }

  /**
   * No-op; this adapter ignores encoder buffer provider events.
   */
  @Override
  public void onEvent(int event) {
  }

  /**
   * Prepares parser state when a master element opens; it first requires that an extractor output
   * has been set.
   */
  public void onMasterElementStart(int id, long contentPosition, long contentSize) throws TimeOffsetException {
    MatroskaParser parser = (MatroskaParser) this.delegate;
    Assertions.checkNotNull(parser.output);
    if (id != 160) {
      if (id != 174) {
        if (id != 187) {
          if (id != 19899) {
            if (id != 20533) {
              if (id != 21968) {
                if (id != 408125543) {
                  if (id != 475249515) {
                    // On the first segment-level element of this kind the parser either marks that
                    // it should seek to the cues when cues seeking is enabled and their position
                    // is known, or publishes an unseekable map with the known duration and records
                    // that a map was sent.
                    if (id == 524531317 && !parser.sentSeekMap) {
                      if (parser.seekForCuesEnabled && parser.cuesContentPosition != -1) {
                        parser.seekForCues = true;
                        return;
                      }
                      parser.output.publishSeekMap(new UnseekableMap(parser.durationUs));
                      parser.sentSeekMap = true;
                      return;
                    }
                    return;
                  }
                  // Fresh cue lists for each cues element, so earlier cue entries are dropped.
                  parser.cueTimesUs = new LongList(1);
                  parser.cueClusterPositions = new LongList(1);
                  return;
                }
                long segmentContentPosition = parser.segmentContentPosition;
                // A second segment is only rejected when it starts at a different content
                // position; a repeat at the same position is accepted.
                if (segmentContentPosition != -1 && segmentContentPosition != contentPosition) {
                  throw TimeOffsetException.forMalformedContainer(null, "Multiple Segment elements not supported");
                }
                parser.segmentContentPosition = contentPosition;
                parser.segmentContentSize = contentSize;
                return;
              }
              parser.requireTrack(id);
              parser.currentTrack.hasColorInfo = true;
              return;
            }
            parser.requireTrack(id);
            parser.currentTrack.hasContentEncryption = true;
            return;
          }
          parser.seekEntryId = -1;
          parser.seekEntryPosition = -1L;
          return;
        }
        parser.seenCueClusterPosition = false;
        return;
      }
      // A new track entry becomes currentTrack, so later track values apply to it. Unset sizes,
      // projection, stereo, colour and chromaticity fields start at -1; luminance defaults are
      // 1000 and 200, and the audio defaults are 1 channel at 8000 Hz.
      TrackState track = new TrackState();
      track.width = -1;
      track.height = -1;
      track.displayWidth = -1;
      track.displayHeight = -1;
      track.displayUnit = 0;
      track.projectionType = -1;
      track.projectionPoseYaw = 0.0f;
      track.projectionPosePitch = 0.0f;
      track.projectionPoseRoll = 0.0f;
      track.projectionData = null;
      track.stereoMode = -1;
      track.hasColorInfo = false;
      track.colorSpace = -1;
      track.colorTransfer = -1;
      track.colorRange = -1;
      track.maxContentLuminance = 1000;
      track.maxFrameAverageLuminance = 200;
      track.primaryRChromaticityX = -1.0f;
      track.primaryRChromaticityY = -1.0f;
      track.primaryGChromaticityX = -1.0f;
      track.primaryGChromaticityY = -1.0f;
      track.primaryBChromaticityX = -1.0f;
      track.primaryBChromaticityY = -1.0f;
      track.whitePointChromaticityX = -1.0f;
      track.whitePointChromaticityY = -1.0f;
      track.maxMasteringLuminance = -1.0f;
      track.minMasteringLuminance = -1.0f;
      track.channelCount = 1;
      track.audioBitDepth = -1;
      track.sampleRate = 8000;
      track.codecDelayNs = 0L;
      track.seekPreRollNs = 0L;
      track.flagDefault = true;
      track.language = "eng";
      parser.currentTrack = track;
      return;
    }
    // A new block group starts with no reference block seen.
    parser.blockHasReferenceBlock = false;
  }

  public Size[] getOutputSizes(int format) {
    StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.delegate;
    // Format 34 is answered with the sizes for SurfaceTexture output rather than by format code.
    return format == 34 ? streamConfigurationMap.getOutputSizes(SurfaceTexture.class)
        : streamConfigurationMap.getOutputSizes(format);
  }

  /**
   * Returns renderer capabilities: 0 for non-image formats, 4 for supported images and 1 for
   * images this device cannot decode. AVIF needs API 34 and HEIC or HEIF need API 26; JPEG, WebP,
   * BMP and PNG are always supported, so "image/heic" on API 25 gives 1.
   */
  public int getImageSupport(TrackFormat format) {
    String mimeType = format.sampleMimeType;
    if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
      int sdkInt = AndroidUtil.sdkLevel;
      String imageMimeType = format.sampleMimeType;
      // Throws NullPointerException if the MIME type is null.
      imageMimeType.getClass();
      int apiLevel = AndroidUtil.sdkLevel;
      int kind = -1;
      switch (imageMimeType) {
        case "image/avif":
          kind = 0;
          break;
        case "image/heic":
          kind = 1;
          break;
        case "image/heif":
          kind = 2;
          break;
        case "image/jpeg":
          kind = 3;
          break;
        case "image/webp":
          kind = 4;
          break;
        case "image/bmp":
          kind = 5;
          break;
        case "image/png":
          kind = 6;
          break;
        default:
          break;
      }
      switch (kind) {
        case 0:
          if (apiLevel >= 34) {
            return android.support.v4.media.session.MiscHelpers.createRendererCapabilities(4, 0, 0, 0);
          }
          break;
        case 1:
        case 2:
          if (apiLevel >= 26) {
            return android.support.v4.media.session.MiscHelpers.createRendererCapabilities(4, 0, 0, 0);
          }
          break;
        case 3:
        case 4:
        case 5:
        case 6:
          return android.support.v4.media.session.MiscHelpers.createRendererCapabilities(4, 0, 0, 0);
        default:
          break;
      }
      return android.support.v4.media.session.MiscHelpers.createRendererCapabilities(1, 0, 0, 0);
    }
    return android.support.v4.media.session.MiscHelpers.createRendererCapabilities(0, 0, 0, 0);
  }

  @Override
  public PendingResult onAppSettingsReceived(Object obj) {
    PendingResult result;
    // Without settings no cached reports are sent, but the result still completes with null so the
    // startup chain goes on.
    if (((AppSettings) obj) == null) {
      Log.w("FirebaseCrashlytics",
          "Received null app settings at app startup. Cannot send cached reports", null);
      result = Results.of(null);
    } else {
      EventRelay relay = (EventRelay) this.delegate;
      // Pending events are logged before reports are sent on the worker's executor, and the
      // handled signal completes after sending has been started.
      ReportController.logPendingEvents((ReportController) relay.controller);
      ReportController controller = (ReportController) relay.controller;
      controller.reportSender.sendReports(null, controller.worker.executor);
      controller.handledSignal.complete(null);
      result = Results.of(null);
    }
    return result;
  }

  @Override
  public void sendBuffer(String channel, ByteBuffer byteBuffer) {
    ((ChannelMessenger) this.delegate).send(channel, byteBuffer, null);
  }

  @Override
  public void sendBufferWithCallback(String channel, ByteBuffer byteBuffer, BinaryReply callback) {
    ((ChannelMessenger) this.delegate).send(channel, byteBuffer, callback);
  }

  @Override
  public void sendRequest(String channel, MessageHandler handler) {
    ((ChannelMessenger) this.delegate).setMessageHandler(channel, handler, null);
  }

  @Override
  public void onStateChanged(int state) {
  }

  /**
   * Success needs no action; only failure in abortAll tears down sessions.
   */
  @Override
  public void acceptVoid(Object obj) {
  }

  @Override
  public void resetListener(Object obj) {
    // Clearing the sink and then notifying lets watchers of the holder see that no listener is
    // attached.
    SinkHolder slot = ((EventStreamHandler) this.delegate).sinkSlot;
    slot.eventSink = null;
    slot.notifyChanged();
  }

  @Override
  public void registerListener(Object obj, EventSink sink) {
    // The new sink replaces any earlier one in the shared holder before watchers are notified.
    SinkHolder slot = ((EventStreamHandler) this.delegate).sinkSlot;
    slot.eventSink = sink;
    slot.notifyChanged();
  }

  /**
   * Leaves delegate null, so every delegating method fails until the field is set.
   */
  public DelegateAdapter() {
  }
}
