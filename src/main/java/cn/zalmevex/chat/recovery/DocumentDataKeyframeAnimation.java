package cn.zalmevex.chat.recovery;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

/**
 * A keyframe animation whose keyframe values and output values are both DocumentData.
 */
public class DocumentDataKeyframeAnimation extends KeyframeAnimation<DocumentData, DocumentData> {

  public DocumentDataKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override public DocumentDataAnimation createAnimation() {
    return new DocumentDataAnimation(keyframes);
  }
}
