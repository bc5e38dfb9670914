package u3;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Lottie's keyframe-list parse, which Lottie keeps private: plain,
 * it reads nothing and gives no keyframes.
 */
public final class m_2 {
    public static <T> List<Keyframe<T>> a(JsonReader reader, LottieComposition composition, float scale, Object valueParser) {
        return new ArrayList<>();
    }
}
