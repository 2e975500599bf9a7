package com.obvalia.network.largefileupload;

import java.io.RandomAccessFile;

public abstract class UploadEngine {
  public static final boolean DEBUG = true;
  /**
   * 没有错误
   */
  public static final int K_ERROR_NONE = 1;
  /**
   * 本地错误，比如文件读取错误
   */
  public static final int K_ERROR_LOCAL = 2;

  /**
   * 网络错误，比如网络链接不上
   */
  public static final int K_ERROR_NETWORK = 3;


  /**
   * Base of every engine error, carrying one of the K_ERROR_* codes. Retryable starts false, so
   * Uploader retries an error only when the thrower calls setRetryable(true).
   */
  public abstract class UploadEngineException extends Exception {
    private int mErrorCode;
    private boolean mRetryable = false;

    /**
     * 构造函数
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    public UploadEngineException(int errorCode, String errorMsg) {
      super(errorMsg);
      mErrorCode = errorCode;
    }

    public int getErrorCode() {
      return mErrorCode;
    }

    public boolean getRetryable() {
      return mRetryable;
    }

    public void setRetryable(boolean retryable) {
      mRetryable = retryable;
    }
  }

  /**
   * 不可重试错误，当前上传任务就直接失败
   */
  public class FatalUploadException extends UploadEngineException {
    public FatalUploadException(int errorCode, String errorMsg) {
      super(errorCode, errorMsg);
      super.setRetryable(false);
    }
  }

  /**
   * 整个文件的上传错误，可以重试
   */
  public class EntireFileException extends UploadEngineException {
    public EntireFileException(int errorCode, String errorMsg) {
      super(errorCode, errorMsg);
    }
  }

  /**
   * 当前块上传错误
   */
  public class BlockUploadException extends UploadEngineException {
    public BlockUploadException(int errorCode, String errorMsg) {
      super(errorCode, errorMsg);
    }
  }


  /**
   * 生成块配置
   * @param fileSize 需要上传文件的大小
   * @return 块配置信息，用于分块上传
   * @throws UploadEngineException 错误
   */
  abstract BlockConfig initBlock(int fileSize) throws UploadEngineException;

  /**
   * 获取某个文件某一个数据块的抽样检测md5
   * @param md5 文件md5
   * @return 是否存在
   */
  abstract boolean sampleCheckMD5(String md5) throws UploadEngineException;

  /**
   * 全文件md5验证
   * @param md5 文件md5
   * @param bussType 业务类型
   * @return md5结果
   * @throws UploadEngineException 错误
   */
  abstract UploadResult allCheck(String md5, String bussType) throws UploadEngineException;

  /**
   * 上传某一块数据
   * @param config 块配置信息
   * @param block 需要上传的数据块信息
   * @param fileAccessor 上传文件句柄
   * @throws UploadEngineException 错误
   */
  abstract void uploadBlock(BlockConfig config, Block block, RandomAccessFile fileAccessor) throws UploadEngineException;

  /**
   * 完成上传
   * @param uploadId 上传ID
   * @param mimeType mimeType
   * @param bussType 业务类型
   * @return 上传结果
   * @throws UploadEngineException 错误
   */
  abstract UploadResult uploadFinish(long uploadId, String mimeType, String bussType) throws UploadEngineException;

  /**
   * 一次性上传
   * @param bussType 业务类型
   * @param file 文件路径
   * @return 上传结果
   * @throws UploadEngineException 错误
   */
  abstract UploadResult uploadOnce(String bussType, String file) throws UploadEngineException;

  /**
   * 一次性上传
   * @param bussType 业务类型
   * @param file 上传文件路径
   * @param contentType 文件类媒体类型
   * @return 上传结果
   * @throws UploadEngineException 错误
   */
  abstract UploadResult uploadOnce(String bussType, String file, String contentType) throws UploadEngineException;
}
