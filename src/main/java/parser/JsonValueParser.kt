package parser

import com.airbnb.lottie.parser.moshi.JsonReader

// Reads one value of an animation file, scaled (Lottie's own parser interface is package-private).
interface JsonValueParser<V> {
    fun parseValue(reader: JsonReader, scale: Float): V
}
