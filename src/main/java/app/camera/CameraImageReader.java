/*
 * One class serves four roles, and which role applies depends on the constructor used. It can wrap
 * an Android ImageReader as an ImageReaderProxy, adapt a SeekSession for seeking, record whether
 * camera characteristics report 10-bit dynamic range, or look up segments by position. The fields
 * target, owner and flag are reinterpreted per role, so a method only works on an instance built
 * by the matching constructor; otherwise its casts throw ClassCastException. Static helpers
 * resolve a requested DynamicRange against ordered candidates and a constraint set. The seek
 * methods share the flag/target pair: seekAndPrepare can store a pending SeekPosition,
 * seekInternal clears the flag when a new result differs, and applyPendingSeek acts only while the
 * flag is set.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.text.TextUtils;
import android.view.Surface;

import position.SeekPosition;

import characteristics.CameraCharacteristicsWrapper;
import constraints.ConstraintsProvider;
import segment.RangeUtil;
import segment.Segment;
import collection.ReaderSource;
import imaging.AndroidImageProxy;
import imaging.DynamicRange;
import imaging.ImageAvailableDispatcher;
import imaging.ImageProxy;
import seek.SeekCallbacks;
import seek.SeekFlags;
import seek.SeekListener;
import seek.SeekSession;
import reader.ImageReaderProxy;
import reader.OnImageAvailableListener;
import checks.Preconditions;
import logging.Logger;
import pending.PendingSeek;
import media.MediaSource;
import media.SeekMode;
import timeline.Timeline;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Shared implementation; what the fields hold depends on the constructor used.
 */
public final class CameraImageReader implements ImageReaderProxy, SeekCallbacks
{
  /**
   * Holds the ImageReader, pending SeekPosition, characteristics wrapper or ReaderSource,
   * depending on the role.
   */
  public Object target;
  /**
   * Holds the reader lock, the SeekSession, the CameraUtils or the SegmentList, depending on the
   * role.
   */
  public final Object owner;

  /**
   * Means "no listener installed" for the reader role, "pending seek position stored" for the seek
   * role, and "10-bit supported" for the characteristics role.
   */
  public boolean flag;

  public CameraImageReader(ImageReader reader)
  {
    // A private lock object serialises every ImageReader call without exposing the lock to outside
    // code.
    owner = new Object();
    flag = true;
    this.target = reader;
  }

  public CameraImageReader(SeekSession session)
  {
    owner = session;
    flag = false;
  }

  public CameraImageReader(CameraCharacteristicsWrapper characteristics)
  {
    target = characteristics;
    owner = CameraUtils.fromCharacteristics(characteristics);
    // A null capability array is treated as reporting no capabilities, so the flag stays false.
    int[] availableCapabilitis =
        (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
    boolean isTenBitSupported = false;
    if (availableCapabilitis != null)
    {
      for (int capability : availableCapabilitis)
      {
        if (capability == CameraCharacteristics.
            REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT)
        {
          isTenBitSupported = true;
          break;
        }
      }
    }
    flag = isTenBitSupported;
  }

  public CameraImageReader(ReaderSource source, SegmentList segments) {
    this.target = source;
    this.owner = segments;
  }

  /**
   * Despite the local names, encoding belongs to the candidate and candidateEncoding to the
   * requested range. A requested encoding of 0 matches anything, and 2 matches anything except 1.
   * A requested bit depth of 0 matches any depth. For example, requested (0, 10) against candidate
   * (3, 10) gives true, but against candidate (3, 8) gives false.
   */
  public static boolean isRangeCompatible(DynamicRange dynamicRange,
                                          DynamicRange candidate)
  {
    Preconditions.checkState(
        "Fully specified range is not actually fully specified.",
        candidate.isFullySpecified());
    int encoding = candidate.encoding;
    int candidateEncoding = dynamicRange.encoding;
    if ((candidateEncoding == 2 && encoding == 1) || (
        candidateEncoding != 2 && candidateEncoding != 0
            && candidateEncoding != encoding))
    {
      return false;
    }
    int bitDepth = dynamicRange.bitDepth;
    return bitDepth == 0 || bitDepth == candidate.bitDepth;
  }

  /**
   * A candidate outside the constraint set is logged and rejected; one inside defers to
   * isRangeCompatible.
   */
  public static boolean isValidCandidate(DynamicRange dynamicRange,
                                         DynamicRange newCandidate,
                                         HashSet<DynamicRange> constraints)
  {
    if (constraints.contains(newCandidate))
    {
      return isRangeCompatible(dynamicRange, newCandidate);
    }
    StringBuilder sb = new StringBuilder(
        "Candidate Dynamic range is not within constraints.\n"
            + "Dynamic range to resolve:\n  ");
    sb.append(dynamicRange);
    sb.append("\nCandidate dynamic range:\n  ");
    sb.append(newCandidate);
    Logger.debug("DynamicRangeResolver", sb.toString());
    return false;
  }

  /**
   * Returns the first candidate, in the LinkedHashSet's insertion order, that does not have
   * encoding 1 and passes isValidCandidate. It returns null if none qualifies, and returns null
   * immediately when the input's own encoding is 1. For example, with candidates [X(enc 1), Y, Z]
   * where Y fails the constraints, the result is Z.
   */
  public static DynamicRange resolveDynamicRange(DynamicRange input,
                                                 LinkedHashSet<DynamicRange> orderedCandidates,
                                                 HashSet<DynamicRange> constraints)
  {
    if (input.encoding == 1)
    {
      return null;
    }
    for (DynamicRange candidateDynamicRange : orderedCandidates)
    {
      // Each candidate must be non-null and fully specified, or the precondition fails before any
      // comparison.
      Preconditions.checkNotNull(candidateDynamicRange,
                                 "Fully specified DynamicRange cannot be null.");
      int encoding = candidateDynamicRange.encoding;
      Preconditions.checkState(
          "Fully specified DynamicRange must have fully defined encoding.",
          candidateDynamicRange.isFullySpecified());
      if (encoding != 1
          && isValidCandidate(input, candidateDynamicRange, constraints))
      {
        return candidateDynamicRange;
      }
    }
    return null;
  }

  /**
   * Narrows the existing constraints to their intersection with the constraints for the added
   * range. An empty set of new constraints means "no restriction" and leaves the existing set
   * untouched. For example, existing {A, B, C} and new {B, D} leaves {B}.
   */
  public static void updateConstraints(HashSet<DynamicRange> existingConstraints,
                                       DynamicRange addingDynamicRange,
                                       CameraUtils cameraUtils)
  {
    Preconditions.checkState("Cannot update already-empty constraints.",
                             !existingConstraints.isEmpty());
    Set<DynamicRange> newConstraints =
        ((ConstraintsProvider) cameraUtils.constraintsProvider).getConstraints(
            addingDynamicRange);
    if (newConstraints.isEmpty())
    {
      return;
    }
    // The copy is taken before retainAll so the error message can show the set as it was before
    // the intersection.
    Set<DynamicRange> oldConstraints = new HashSet<>(existingConstraints);
    existingConstraints.retainAll(newConstraints);
    // When the exception is thrown, the caller's set has already been reduced to empty.
    if (existingConstraints.isEmpty())
    {
      throw new IllegalArgumentException(
          "Constraints of dynamic range cannot be combined with existing "
              + "constraints.\nDynamic range:\n  " + addingDynamicRange
              + "\nConstraints:\n  " + TextUtils.join("\n  ",
                                                      newConstraints)
              + "\nExisting constraints:\n  " + TextUtils.join("\n  ",
                                                               oldConstraints));
    }
  }

  @Override
  public int getHeight()
  {
    // Every ImageReader accessor locks owner, so calls from different threads do not interleave.
    synchronized (this.owner)
    {
      return ((ImageReader) this.target).getHeight();
    }
  }

  @Override
  public int getWidth()
  {
    synchronized (this.owner)
    {
      return ((ImageReader) this.target).getWidth();
    }
  }

  /**
   * Scans the segments linearly and picks the first one for which RangeUtil.contains(start,
   * position) holds. It returns true only if such a segment exists and is a key frame, so an empty
   * list gives false.
   */
  public boolean isFlaggedAt(long position)
  {
    SegmentList segments = (SegmentList) this.owner;
    List<Object> result = (List<Object>) segments.segments;

    Segment segment = null;
    int size = result.size();

    for (int i = 0; i < size; i++)
    {
      Object e = result.get(i);
      if (RangeUtil.contains(((Segment) e).start, position))
      {
        segment = (Segment) e;
        break;
      }
    }
    return segment != null && segment.keyFrame;
  }

  @Override
  public void close()
  {
    synchronized (this.owner)
    {
      ((ImageReader) this.target).close();
    }
  }

  @Override
  public boolean trySeekTo(long targetPosition, SeekListener listener)
  {
    SeekSession session = (SeekSession) owner;
    // Seeks only when the session is prepared, its media item id is non-empty and its media source
    // has a stream. Otherwise it returns false without seeking.
    if (session.isPrepared() &&
            session.getTimeline().mediaItem.id.length() != 0)
    {
      MediaSource mediaSource = session.mediaSource;
      if (mediaSource != null && mediaSource.getStream() != null)
      {
        seekInternal(session.getTimeline(), targetPosition, false, listener);
        return true;
      }
    }
    return false;
  }

  @Override
  public void applyPendingSeek()
  {
    // The flag is set only by seekAndPrepare with maxBehind of at least 2, which also guarantees
    // target holds a SeekPosition.
    if (this.flag)
    {
      SeekSession.applyPendingTarget((SeekSession) this.owner,
                                     (SeekPosition) this.target);
    }
  }

  @Override
  public boolean seekToPosition(long targetPosition)
  {
    SeekSession session = (SeekSession) owner;
    if (session.isPrepared() &&
            session.getTimeline().mediaItem.id.length() != 0)
    {
      MediaSource mediaSource = session.mediaSource;
      if (mediaSource != null && mediaSource.getStream() != null)
      {
        // Uses the same guard as trySeekTo but supplies default seek flags instead of a caller
        // listener.
        seekInternal(session.getTimeline(), targetPosition, false, SeekFlags.DEFAULT);
        return true;
      }
    }
    return false;
  }

  @Override
  public ImageProxy acquireLatestImage()
  {
    synchronized (this.owner)
    {
      Image image;
      try
      {
        image = ((ImageReader) this.target).acquireLatestImage();
      }
      catch (RuntimeException e)
      {
        // Only this specific message is swallowed and treated as "no image available"; any other
        // RuntimeException propagates to the caller.
        if (!"ImageReaderContext is not initialized".equals(e.getMessage()))
        {
          throw e;
        }
        image = null;
      }
      return image != null ? new AndroidImageProxy(image) : null;
    }
  }

  @Override
  public Surface getSurface()
  {
    synchronized (this.owner)
    {
      return ((ImageReader) this.target).getSurface();
    }
  }

  @Override
  public void setOnImageAvailableListener(OnImageAvailableListener listener,
                                          Executor executor)
  {
    synchronized (this.owner)
    {
      // Clearing the flag marks that a listener is installed. Callbacks are routed through a
      // dispatcher onto the given executor.
      this.flag = false;
      ((ImageReader) this.target).setOnImageAvailableListener(
          new ImageAvailableDispatcher(this, executor, listener),
          Preconditions.getCallbackHandler());
    }
  }

  @Override
  public int getImageFormat()
  {
    synchronized (this.owner)
    {
      return ((ImageReader) this.target).getImageFormat();
    }
  }

  @Override
  public void clearOnImageAvailableListener()
  {
    synchronized (this.owner)
    {
      // Passing a null listener and null handler detaches any callback, and the flag returns to
      // its initial "no listener" state.
      this.flag = true;
      ((ImageReader) this.target).setOnImageAvailableListener(null, null);
    }
  }

  @Override
  public boolean seekAndPrepare(long targetPosition, SeekListener listener,
                                int maxBehind)
  {
    SeekSession session = (SeekSession) owner;
    if (session.isPrepared() &&
            session.getTimeline().mediaItem.id.length() != 0)
    {
      MediaSource mediaSource = session.mediaSource;
      if (mediaSource != null && mediaSource.getStream() != null)
      {
        // Any earlier pending seek is cancelled before the target is overwritten, so two pending
        // seeks never run at once.
        PendingSeek pending = session.pendingSeek;
        if (pending != null)
        {
          PendingSeek.cancel(pending);
        }
        session.seekTarget = targetPosition;
        session.seekIndex = -1;
        session.setDirty(true);
        // Seeks with prepare set to true, using the target just stored on the session.
        long result = seekInternal(session.getTimeline(),
                                   session.seekTarget, true, listener);
        // With a maxBehind of 1 the seek still happens, but no pending position is recorded for
        // applyPendingSeek.
        if (maxBehind >= 2)
        {
          this.flag = true;
          this.target = new SeekPosition(result);
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean seekToLocation(long targetLocation)
  {
    SeekSession session = (SeekSession) this.owner;
    MediaSource mediaSource = session.mediaSource;
    // Unlike the other seek entry points, this one does not check the media item id.
    if (mediaSource != null && mediaSource.getStream() != null &&
            session.isPrepared())
    {
      session.seekIndex = -1;
      PendingSeek pending = session.pendingSeek;
      if (pending != null)
      {
        PendingSeek.cancel(pending);
      }
      seekInternal(session.getTimeline(), targetLocation, false, SeekFlags.DEFAULT);
      return true;
    }
    return false;
  }

  /**
   * Computes the new position through the session. If it differs from the stored SeekPosition, the
   * flag is cleared so that a stale pending seek is not applied later. The session mode becomes
   * Cursor when the result is a cursor position and Selection otherwise.
   */
  public long seekInternal(Timeline timeline, long seekTarget,
                           boolean prepare, SeekListener callbacks)
  {
    SeekSession session = (SeekSession) owner;
    long result = SeekSession.computeSeekPosition(session, timeline,
                                                  seekTarget, prepare, false, callbacks, false);
    if (!SeekPosition.isSamePosition(result,
                                     ((SeekPosition) this.target)))
    {
      this.flag = false;
    }
    session.setSeekMode(
        SeekPosition.isCursor(result) ? SeekMode.Cursor : SeekMode.Selection);
    return result;
  }

  @Override
  public int getMaxImages()
  {
    synchronized (this.owner)
    {
      return ((ImageReader) this.target).getMaxImages();
    }
  }

  @Override
  public ImageProxy acquireNextImage()
  {
    // Uses the same lock and the same tolerance for an uninitialised reader context as
    // acquireLatestImage, but takes the next queued image instead of the newest.
    synchronized (this.owner)
    {
      Image image;
      try
      {
        image = ((ImageReader) this.target).acquireNextImage();
      }
      catch (RuntimeException e)
      {
        if (!"ImageReaderContext is not initialized".equals(e.getMessage()))
        {
          throw e;
        }
        image = null;
      }
      return image != null ? new AndroidImageProxy(image) : null;
    }
  }
}
