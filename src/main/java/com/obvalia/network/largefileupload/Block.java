package com.obvalia.network.largefileupload;

/**
 * One block of the file at filePath being uploaded: its index and its own size.
 */
class Block {
  private final int mIndex;
  private final int mBlockSize;

  Block(String filePath, int index, int blockSize) {
    mIndex = index;
    mBlockSize = blockSize;
  }

  int getIndex() {
    return mIndex;
  }

  int getBlockSize() {
    return mBlockSize;
  }
}
