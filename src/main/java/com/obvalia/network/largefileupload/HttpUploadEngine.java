/*
 * Uploads a file to a server over HTTP, one step per method, by posting JSON bodies through a
 * shared HttpEngine to paths joined onto a host prefix. Each step builds its JSONObject, posts it,
 * and on success reads r._data; on failure it hands the result and the request body to
 * InfoUploader.uploadInfoToBoree and throws an UploadEngineException subclass. The block steps
 * share state through the server: the uploadid returned by initBlock is sent again with every
 * blockdata post and with blockcomplete. Server codes -2, -3 and -4 are mapped to retryable
 * whole-file failures, and the other error codes are sorted into retryable or fatal by
 * isRecoverableError.
 */
package com.obvalia.network.largefileupload;

import android.text.TextUtils;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.InfoUploader;
import com.velraria.utils.DebugLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.FileNameMap;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpUploadEngine extends UploadEngine {
  private HttpEngine mEngine;
  private String mHost;
  /**
   * Static, so it is shared by every instance and no shown code clears it once it is set; while
   * set, uploadOnce guesses a content type from the file name whenever the caller passes none.
   */
  private static boolean tryFixContentType;

  public static void setTryFixContentType() {
    tryFixContentType = true;
  }

  public HttpUploadEngine(String host, HttpEngine engine) {
    mHost = host;
    mEngine = engine;
  }

  @Override
  BlockConfig initBlock(int size) throws UploadEngineException {
    if (DEBUG) DebugLog.d("initBlock: " + " size: " + size);
    JSONObject postData = new JSONObject();
    try {
      postData.put("size", size);
    } catch (JSONException e) {
      throw new FatalUploadException(K_ERROR_LOCAL, "JsonException:" + e.getMessage());
    }
    HttpEngine.Result r = post(url("/upload/blockinit"), postData);
    if (r._succ) {
      JSONObject data = r._data;
      // optLong yields 0 when the server omits uploadid, and optInt yields 0 when it omits bsize.
      long uploadId = data.optLong("uploadid");
      int blockSize = data.optInt("bsize", 0);
      if(DEBUG) {
        DebugLog.d("initBlock result, uploadId: " +  uploadId + " blockSize:" + blockSize);
      }
      // A zero block size cannot split the file into blocks, so it is rejected as a fatal error
      // rather than passed on to the block loop.
      if (blockSize == 0) {
        throw new FatalUploadException(K_ERROR_NETWORK, "blockSize is zero");
      }
      return new BlockConfig(uploadId, blockSize);
    } else {
      InfoUploader.uploadInfoToBoree("BaseUploadEngine_initBlock", r, postData);
      // setRetryable is not called here, so this EntireFileException keeps the default false flag
      // and Uploader will not retry the whole file for it.
      throw new EntireFileException(K_ERROR_NETWORK, r.errMsg());
    }
  }

  @Override
  boolean sampleCheckMD5(String md5) throws UploadEngineException {
    if (DEBUG) DebugLog.d("sampleCheckMd5: " + md5);
    // Precondition: both null and empty md5 are refused locally before any request is made.
    if (md5 == null || md5.length() == 0) {
      throw new FatalUploadException(K_ERROR_LOCAL, "Md5 cannot be empty");
    }
    JSONObject postData = new JSONObject();
    try {
      postData.put("sample", md5);
    } catch (JSONException e) {
      throw new FatalUploadException(K_ERROR_LOCAL, "JsonException:" + e.getMessage());
    }
    HttpEngine.Result r = post(url("/upload/samplecheck"), postData);
    if (r._succ) {
      JSONObject data = r._data;
      // An absent "issame" key counts as false, which tells the caller the content is unknown and
      // it should upload.
      boolean sameInServer = data.optBoolean("issame", false);
      if(DEBUG) {
        DebugLog.d("sampleCheckMd5 result: " + sameInServer);
      }
      return sameInServer;
    } else {
      InfoUploader.uploadInfoToBoree("BaseUploadEngine_sampleCheckMD5", r, postData);
      throw new FatalUploadException(K_ERROR_NETWORK, r.errMsg());
    }
  }

  @Override
  UploadResult allCheck(String md5, String bussType) throws UploadEngineException {
    if (DEBUG) DebugLog.d("allCheckMd5: " + md5 + " bussType: " + bussType);
    if (md5 == null || md5.length() == 0) {
      throw new FatalUploadException(K_ERROR_LOCAL, "Md5 cannot be empty");
    }
    JSONObject postData = new JSONObject();
    try {
      postData.put("md5", md5);
      postData.put("busstype", bussType);
    } catch (JSONException e) {
      throw new FatalUploadException(K_ERROR_LOCAL, "JsonException:" + e.getMessage());
    }
    HttpEngine.Result r = post(url("/upload/allcheck"), postData);
    if (r._succ) {
      JSONObject data = r._data;
      // fromJson turns missing fields into empty strings, so a reply without a uri means "not on
      // the server" and is reported through UploadResult.exist() rather than by an exception.
      UploadResult result = UploadResult.fromJson(data);
      if(DEBUG) {
        DebugLog.d("allCheckMd5 result uri: " +  r._data);
      }
      return result;
    } else {
      InfoUploader.uploadInfoToBoree("BaseUploadEngine_allCheck", r, postData);
      throw new EntireFileException(K_ERROR_NETWORK, r.errMsg());
    }
  }

  @Override
  void uploadBlock(BlockConfig config, Block block, RandomAccessFile fileAccessor) throws UploadEngineException {
    if (DEBUG) DebugLog.d("uploadBlock, upload id: " + config.getUploadId() + " block at: " + block.getIndex() + " block size:  " + block .getBlockSize());
    JSONObject param = new JSONObject();
    try {
      param.put("uploadid", config.getUploadId());
      param.put("block", block.getIndex());
    } catch (JSONException e) {
      throw new FatalUploadException(K_ERROR_LOCAL, "JsonException:" + e.getMessage());
    }

    int size = block.getBlockSize();
    byte[] data = new byte[size];

    try {
      // The offset uses the configured block size, not this block's own size, because only the
      // last block can differ. Example: block size 1,048,576 and index 2 give offset 2,097,152.
      fileAccessor.seek(block.getIndex() * config.getBlockSize());
      // Reads this block's own length, which for the last block can be larger than the configured
      // size because Uploader merges the final remainder into it.
      fileAccessor.read(data, 0, block.getBlockSize());
    } catch (IOException e) {
      throw new FatalUploadException(K_ERROR_LOCAL, "read local file exception:" + e.getMessage());
    }
    // The raw bytes go in a field named "data", alongside the uploadid and block index as
    // parameters.
    HttpEngine.Result r = post(url("/upload/blockdata"), param, "data", data);
    if(r._succ) {
      JSONObject jo = r._data;
      // The size the server reports is used only for the debug log; it is not compared with the
      // bytes sent.
      int length = jo.optInt("size");

      if(DEBUG) DebugLog.d("uploadBlock, upload id: " + config.getUploadId() + " size: " + length);
    } else {
      InfoUploader.uploadInfoToBoree("BaseUploadEngine_uploadBlock", r, param);
      // Codes -2, -3 and -4 become an EntireFileException flagged retryable, because
      // isRecoverableError returns true for them; every other failure code becomes a
      // FatalUploadException.
      if (isEntireFileException(r._errorCode)) {
        EntireFileException ex = new EntireFileException(K_ERROR_NETWORK, r.errMsg());
        ex.setRetryable(isRecoverableError(r._errorCode));
        throw ex;
      } else {
        throw new FatalUploadException(K_ERROR_NETWORK, r.errMsg());
      }
    }
  }

  @Override
  UploadResult uploadFinish(long uploadId, String mimeType, String bussType) throws UploadEngineException {
    if(DEBUG) DebugLog.d("uploadFinish, upload id: " + uploadId + " mimeType: " +  mimeType + " bussType:" + bussType);
    JSONObject param = new JSONObject();
    try {
      param.put("uploadid", uploadId);
      param.put("conttype", mimeType);
      param.put("busstype", bussType);
    } catch (JSONException e) {
      throw new FatalUploadException(K_ERROR_LOCAL, "JsonException:" + e.getMessage());
    }
    HttpEngine.Result r = post(url("/upload/blockcomplete"), param);
    if(r._succ) {
      JSONObject jo = r._data;
      UploadResult result = UploadResult.fromJson(jo);
      if(DEBUG) DebugLog.d("uploadFinish, result uri: " +  result.getUri() + " md5: " + result.getMD5());
      return result;
    } else {
      InfoUploader.uploadInfoToBoree("BaseUploadEngine_uploadFinish", r, param);
      EntireFileException ex = new EntireFileException(K_ERROR_NETWORK, r.errMsg());
      // Retryable unless the code is one of the three HttpEngine client-side codes checked in
      // isRecoverableError.
      ex.setRetryable(isRecoverableError(r._errorCode));
      throw ex;
    }
  }

  @Override
  UploadResult uploadOnce(String bussType, String file) throws UploadEngineException {
    // Passing an empty content type gives the same behavior as passing null, since both pass the
    // TextUtils.isEmpty checks below.
    return uploadOnce(bussType, file, "");
  }

  @Override
  UploadResult uploadOnce(String bussType, String file, String contentType)
      throws UploadEngineException {
    if(DEBUG) DebugLog.d("uploadOnce, bussType: " + bussType + " file: " + file);
    JSONObject param = new JSONObject();
    try {
      param.put("busstype", bussType);
    } catch (JSONException e) {
      throw new FatalUploadException(K_ERROR_LOCAL, "JsonException:" + e.getMessage());
    }

    // URLConnection's FileNameMap guesses from the file name only and can return null, which the
    // next check treats as no content type.
    if (TextUtils.isEmpty(contentType) && tryFixContentType) {
      FileNameMap fileNameMap = URLConnection.getFileNameMap();
      contentType = fileNameMap.getContentTypeFor(file);
    }

    HttpEngine.UploadFile uploadFile = null;
    if (TextUtils.isEmpty(contentType)) {
      DebugLog.d(" UploadFile without contentType ");
      uploadFile = new HttpEngine.UploadFile(new File(file), "data");
    } else {
      DebugLog.d(" UploadFile with contentType ");
      uploadFile = new HttpEngine.UploadFile(new File(file), "data", contentType);
    }
    HttpEngine.Result r = post(url("/upload/once"), param, uploadFile);
    if(r._succ) {
      JSONObject jo = r._data;
      UploadResult result = UploadResult.fromJson(jo);
      if(DEBUG) DebugLog.d("uploadOnceFinish, result:" + result.getUri());
      return result;
    } else {
      InfoUploader.uploadInfoToBoree("BaseUploadEngine_uploadOnce", r, param);
      EntireFileException ex = new EntireFileException(K_ERROR_NETWORK, r.errMsg());
      ex.setRetryable(isRecoverableError(r._errorCode));
      throw ex;
    }
  }

  /**
   * Plain concatenation with no separator added; every path passed in already begins with "/".
   */
  private String url(String path) {
    return mHost + path;
  }

  /**
   * The three protected post overloads are where subclasses can swap the transport; note that each
   * passes its arguments to HttpEngine in a different order.
   */
  protected HttpEngine.Result post(String url, JSONObject parameter) {
    return mEngine.httpPost(url, parameter);
  }

  protected HttpEngine.Result post(String url, JSONObject parameter, String filedName, byte[] data) {
    return mEngine.uploadBlock(url, filedName, data, parameter);
  }

  protected HttpEngine.Result post(String url, JSONObject parameter, HttpEngine.UploadFile file) {
    return mEngine.uploadFile(url, file, parameter);
  }

  /**
   * Server error codes read from HttpEngine.Result._errorCode that mean the whole upload must
   * start again rather than just the failed block.
   */
  private static final int ERROR_INVALID_UPLOAD_ID = -2;
  private static final int ERROR_MISS_BLOCK = -3;
  private static final int ERROR_CHECKSUM = -4;

  private boolean isEntireFileException(int result) {
    return result == ERROR_INVALID_UPLOAD_ID
        || result == ERROR_MISS_BLOCK
        || result == ERROR_CHECKSUM;
  }

  /**
   * Whole-file codes give true; kErrorException, kErrorNetworkDisconnected and
   * kErrorUnknownHostException give false; any other code gives true. Example: -3 gives true,
   * while a disconnected network gives false, so that failure ends the upload.
   */
  private boolean isRecoverableError(int result) {
    if (isEntireFileException(result)) {
      return true;
    } else if (result == HttpEngine.Result.kErrorException || result == HttpEngine.Result.kErrorNetworkDisconnected || result == HttpEngine.Result.kErrorUnknownHostException) {
      return false;
    }
    return true;
  }
}
