/*
 * Runs one file upload on the calling thread: it opens the file, asks the server by MD5 whether
 * the content is already stored, then sends small files in one request and larger ones block by
 * block through an UploadEngine, reporting through UploadListener. Before each block is sent, the
 * upload id, block size and block index are saved in UploadResumeStore under the file path, so a
 * later upload of the same path resumes at that block. Failures go through handleException, which
 * restarts the whole file or resends the current block within retry limits. cancel() sets a flag
 * that is checked between steps and in every notify method.
 */
package com.obvalia.network.largefileupload;

import com.velraria.utils.DebugLog;
import com.velraria.utils.FileUtils;

import java.io.IOException;
import java.io.RandomAccessFile;

public class Uploader {

  /**
   * 0x200000 bytes is 2,097,152; files at or below this size go through uploadOnce instead of
   * blocks.
   */
  private static final long K_ONCE_UPLOAD_MAX_SIZE = 0x200000; // 2M
  private static final long K_DEFAULT_MAX_FILE_SIZE = 500 * 1024 * 1024; // 500M
  /**
   * Compared with mEntireFileCurrentRetry, which is only ever incremented, so at most three
   * whole-file restarts happen per Uploader.
   */
  private static final int K_ENTIRE_FILE_RETRY_COUNT = 3;
  private long mMaxFileSize = K_DEFAULT_MAX_FILE_SIZE;
  private UploadListener mListener;
  private UploadEngine mEngine;

  private String mFilePath;
  private String mMimeType;
  private String mBussType;
  private long mFileSize;
  private BlockConfig mBlockConfig;
  private Block mCurrentBlock;
  private RandomAccessFile mFile;

  /**
   * Volatile so that a cancel() called from another thread is seen by the thread running upload().
   */
  private volatile boolean mCanceled = false;
  private UploadResumeStore mSavedInfoManager;

  /**
   * Block retry is off by default, and with a count of 0 shouldRetryBlock refuses even when it is
   * enabled.
   */
  private boolean mBlockRetryOnFailure = false;
  private int mBlockRetryCount = 0;
  private int mBlockCurrentRetry = 0;
  private int mEntireFileCurrentRetry = 0;

  public static class FileTooLargeException extends Exception {
    private long mMaxFileSizeByte;

    FileTooLargeException(String msg, long maxFileSizeByte) {
      super(msg);
      mMaxFileSizeByte = maxFileSizeByte;
    }

    public long getMaxFileSizeByte() {
      return mMaxFileSizeByte;
    }
  }

  public interface UploadListener {
    void onProgress(int total, int progress);

    void onSuccess(UploadResult result);

    void onFailure(Exception err);
  }

  public Uploader(UploadEngine engine, UploadResumeStore manager) {
    mEngine = engine;
    mSavedInfoManager = manager;
  }

  public Uploader setOnUploadListener(UploadListener listener) {
    mListener = listener;
    return this;
  }

  public Uploader setBlockRetryOnFailure(boolean retryOnFailure) {
    mBlockRetryOnFailure = retryOnFailure;
    return this;
  }

  public Uploader setBlockRetryCount(int retryCount) {
    mBlockRetryCount = retryCount;
    return this;
  }

  public Uploader setMaxFileSize(long maxFileSize) {
    mMaxFileSize = maxFileSize;
    return this;
  }

  /**
   * The checks run in a fixed order: MD5 hit, then the one-request limit, then the maximum size,
   * then resume or a fresh start. Because the 2M check comes first, a maximum below 2M never
   * blocks small files: with a maximum of 1M, a 1.5M file still goes through uploadOnce.
   */
  public void upload(String filePath, String mimeType, String bussType) {
    mFilePath = filePath;
    mMimeType = mimeType;
    mBussType = bussType;

    try {
      initFile();
      // 这里会执行md5
      // 最好不要在主线程，防止block UI
      UploadResult result = checkMd5();
      if (mCanceled) {
        return;
      }

      if (result != null) {
        notifySuccess(result);
      } else if (mFileSize <= K_ONCE_UPLOAD_MAX_SIZE) {
        // 直接上传文件
        try {
          UploadResult uploadResult = mEngine.uploadOnce(mBussType, filePath, mimeType);
          notifySuccess(uploadResult);
        } catch (UploadEngine.UploadEngineException e) {
          notifyError(e);
        }
      } else if (mFileSize > mMaxFileSize) {
        notifyError(new FileTooLargeException("File too large", mMaxFileSize));
      } else if (!mCanceled) {
        if (tryResume(filePath)) {
          uploadBlocks();
        } else {
          freshUpload();
        }
      }
    } catch (Exception e) {
      // Any failure, including an IOException from initFile, goes to handleException, which runs
      // inside this try so the file is closed only after all retries end.
      handleException(e);
    } finally {
      if (mFile != null) {
        try {
          mFile.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  public void cancel() {
    mCanceled = true;
  }

  //============================================================
  //
  //
  //
  //                 private function
  //
  //
  //
  //
  // ============================================================

  private void handleException(Exception e) {
    // Each retry that fails re-enters here recursively; the retry counters bound the depth.
    if (shouldRetryEntireFile(e)) {
      mEntireFileCurrentRetry++;
      try {
        freshUpload();
      } catch (Exception err) {
        handleException(err);
      }
    } else if (shouldRetryBlock(e)) {
      mBlockCurrentRetry++;
      try {
        uploadBlocks();
      } catch (Exception err) {
        handleException(err);
      }
    } else {
      // A catch never passes null here; the guard keeps notifyError from getting a null exception.
      if (e == null) {
        e = new Exception("upload error");
      }
      notifyError(e);
    }
  }

  private boolean shouldRetryEntireFile(Exception e) {
    if (mCanceled) {
      return false;
    }
    if (mEntireFileCurrentRetry >= K_ENTIRE_FILE_RETRY_COUNT) {
      return false;
    }
    if (e instanceof UploadEngine.EntireFileException) {
      return ((UploadEngine.EntireFileException) e).getRetryable();
    }
    return false;
  }

  private boolean shouldRetryBlock(Exception e) {
    if (mCanceled) {
      return false;
    }
    if (!mBlockRetryOnFailure) {
      return false;
    }
    if (mBlockCurrentRetry >= mBlockRetryCount) {
      return false;
    }
    // When a whole-file restart applies, it wins over a block retry.
    if (shouldRetryEntireFile(e)) {
      return false;
    }
    if (e instanceof UploadEngine.BlockUploadException) {
      return ((UploadEngine.BlockUploadException) e).getRetryable();
    }
    return false;
  }

  private void initFile() throws IOException {
    // Opened read-only; this one handle is passed to every uploadBlock call and closed in upload's
    // finally block.
    mFile = new RandomAccessFile(mFilePath, "r");
    mFileSize = mFile.length();
    DebugLog.d("initFile:" + mFilePath + "filesize: " + mFileSize);
  }

  /**
   * Resume is keyed by path alone; the stored upload id and block size are reused, and the block
   * is rebuilt from the current file size.
   */
  private boolean tryResume(String filePath) {
    DebugLog.d("tryResume:" + filePath);
    UploadResumeStore.ResumeUnit resumeUnit = mSavedInfoManager.getResumeUnitBy(filePath);
    if (resumeUnit == null) {
      return false;
    }
    long uploadId = resumeUnit.uploadId;
    int blockSize = resumeUnit.bsize;
    mBlockConfig = new BlockConfig(uploadId, blockSize);
    mCurrentBlock = getBlockAtIndex(resumeUnit.index);
    DebugLog.d("resumed:" + filePath);
    return true;
  }

  private void freshUpload() throws UploadEngine.UploadEngineException {
    DebugLog.d("freshUpload: remove unit--> " + mFilePath);
    // The stale resume entry is dropped before a new upload id is requested, so a restart never
    // mixes ids.
    mSavedInfoManager.removeUnitBy(mFilePath);

    initConfig();
    uploadBlocks();
  }

  private void initConfig() throws UploadEngine.UploadEngineException {
    mBlockConfig = mEngine.initBlock((int) mFileSize);
    mCurrentBlock = getBlockAtIndex(0);
  }

  private void uploadBlocks() throws UploadEngine.UploadEngineException {
    // Saved before sending, so a resume after an interruption resends this block rather than
    // skipping it.
    saveCurrentBlockForResume();
    if (mCanceled) {
      return;
    }

    DebugLog.d("uploadBlock:" + mCurrentBlock.getIndex() + " size: " + mCurrentBlock.getBlockSize());
    mEngine.uploadBlock(mBlockConfig, mCurrentBlock, mFile);
    // Progress is the byte offset at the end of this block. Example: block size 1,000,000, index 1
    // and size 1,000,000 give 2,000,000.
    notifyProgress((int) mFileSize, mCurrentBlock.getIndex() * mBlockConfig.getBlockSize() + mCurrentBlock.getBlockSize());
    if (!hasMoreBlocks()) {
      DebugLog.d("upload finished");
      // 全部块上传完毕
      UploadResult uploadResult = mEngine.uploadFinish(mBlockConfig.getUploadId(), mMimeType, mBussType);
      // The resume entry is removed only after the finish call succeeds, so a failed finish can
      // still resume.
      mSavedInfoManager.removeUnitBy(mFilePath);
      notifySuccess(uploadResult);
    } else {
      mCurrentBlock = getBlockAtIndex(mCurrentBlock.getIndex() + 1);
      // Recursion adds one stack frame per block.
      uploadBlocks();
    }
  }

  private void saveCurrentBlockForResume() {
    DebugLog.d("saveCurrentBlockForResume:" + mCurrentBlock.getIndex() + " size: " + mCurrentBlock.getBlockSize());
    UploadResumeStore.ResumeUnit resumeUnit = new UploadResumeStore.ResumeUnit();
    resumeUnit.bsize = mBlockConfig.getBlockSize();
    resumeUnit.index = mCurrentBlock.getIndex();
    resumeUnit.uploadId = mBlockConfig.getUploadId();
    resumeUnit.path = mFilePath;

    mSavedInfoManager.addUnit(resumeUnit);
  }

  private boolean hasMoreBlocks() {
    Block block = mCurrentBlock;
    int index = block.getIndex();
    // Example: block size 1000, index 1, block size 1500 gives 2500, which equals a 2500-byte
    // file, so there are no more blocks.
    long uploaded = (index * mBlockConfig.getBlockSize() + block.getBlockSize());
    return uploaded < mFileSize;
  }

  private Block getBlockAtIndex(int index) {
    int size = blockSizeAtIndex(index);
    DebugLog.d("getBlockAtIndex: " + index + "size: " + size + "total:" + mFileSize);
    return new Block(mFilePath, index, size);
  }

  private int blockSizeAtIndex(int index) {
    int blockSize = mBlockConfig.getBlockSize();
    long startByte = index * blockSize;
    int remaining = (int) (mFileSize - startByte);
    // Example: block size 1000 and a 2500-byte file: index 0 has 2500 left, not under 2000, so it
    // gets 1000; index 1 has 1500 left, under 2000, so it gets all 1500. The last block is
    // therefore from one to just under two block sizes long.
    if (remaining < 2 * blockSize) { // 将最后一个块与倒数第二个块合并
      return remaining;
    } else {
      return blockSize;
    }
  }

  private UploadResult checkMd5() throws UploadEngine.UploadEngineException {
    // A file of 4096 bytes or less gets a full MD5 at once; larger files first send the
    // FileUtils.quickMD5 value to sampleCheckMD5 and compute the full MD5 only if that sample
    // matches.
    if (mFileSize <= 4096) {
      // 小于等于4K的文件直接进行md5查询
      String md5 = FileUtils.MD5(mFilePath);
      UploadResult result = mEngine.allCheck(md5, mBussType);
      // 这里可能很耗时间
      if (mCanceled) {
        return null;
      }
      // Returning null means the server does not hold the file, and upload goes on to send it.
      if (result.exist()) {
        return result;
      } else {
        return null;
      }
    } else {
      String md5 = FileUtils.quickMD5(mFilePath);
      // 这里可能很耗时间
      if (mCanceled) {
        return null;
      }
      boolean sampleExist = mEngine.sampleCheckMD5(md5);
      if (!sampleExist) {
        return null;
      } else {
        md5 = FileUtils.MD5(mFilePath);
        UploadResult result = mEngine.allCheck(md5, mBussType);
        if (result.exist()) {
          return result;
        } else {
          return null;
        }
      }
    }
  }

  /**
   * Each notify method drops its callback when no listener is set or the upload was canceled.
   */
  private void notifyError(Exception e) {
    DebugLog.d("notifyError: " + e.getMessage());
    if (mListener == null) {
      return;
    }
    if (mCanceled) {
      return;
    }
    mListener.onFailure(e);
  }

  private void notifyProgress(int total, int progress) {
    DebugLog.d("notifyProgress total: " + mFileSize + " progress: " + progress);
    if (mListener == null) {
      return;
    }
    if (mCanceled) {
      return;
    }
    mListener.onProgress(total, progress);
  }

  private void notifySuccess(UploadResult result) {
    DebugLog.d("notifySuccess: " + result.getUri());
    if (mListener == null) {
      return;
    }
    if (mCanceled) {
      return;
    }
    mListener.onSuccess(result);
  }
}
