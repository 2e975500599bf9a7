package com.obvalia.network.largefileupload;

/**
 * The server's answer to a block upload init: the upload id and the size of every block but the last.
 */
class BlockConfig {
  private final long mUploadId;
  private final int mBlockSize;

  BlockConfig(long uploadId, int blockSize) {
    mUploadId = uploadId;
    mBlockSize = blockSize;
  }

  long getUploadId() {
    return mUploadId;
  }

  int getBlockSize() {
    return mBlockSize;
  }
}
