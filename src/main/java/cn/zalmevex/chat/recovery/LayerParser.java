/*
 * Reads one layer's name, index, transform and hidden flag from JSON into a Layer. Fields absent
 * from the JSON keep their defaults: a null name, id 0, a null transform and not hidden.
 */
package cn.zalmevex.chat.recovery;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.model.animatable.AnimatableTransform;

public class LayerParser {

    public static JsonReader.Options layerFieldNames = JsonReader.Options.of(
            "nm",// 0
            "ind", // 1
            "ks", // 2
            "hd" // 3
    );

    public static Layer parseLayer(JsonReader reader, LottieComposition composition) throws IOException {
        String layerName = null;
        int layerId = 0;
        boolean hidden = false;
        AnimatableTransform transform = null;

        // The loop starts inside an object that is already open and stops at its end without
        // consuming it, so the caller must begin and end the object around this call.
        while (reader.hasNext()) {
            switch (reader.selectName(layerFieldNames)) {
                case 0:
                    layerName = reader.nextString();
                    break;
                case 1:
                    layerId = reader.nextInt();
                    break;
                case 2:
                    transform = AnimatableTransformParser.parse(reader, composition);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                // selectName gives -1 for names outside layerFieldNames; their values are skipped
                // so the reader stays aligned with the next field.
                default:
                    reader.skipValue();
            }
        }

        return new Layer(layerName, layerId, transform, hidden);
    }
}
