/*
 * Describes a circular project-folder area (center, radius and name) and the upload folder it maps
 * to, serializable through both kotlinx and Java. The getters rebuild the coordinates and a
 * metric/imperial radius label on every access. Equality compares the text fields exactly and the
 * position loosely.
 */
package app.projectfolders.model

import app.geo.Coordinates
import app.geo.distanceTo
import app.geo.meters
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@SerialName("com.welsafen.projectfolders.api.model.ProjectFolderLocation")
public data class ProjectFolderLocation(
    public val latitude: Double,
    public val longitude: Double,
    public val radius: Int,
    public val name: String,
    @SerialName("uploadFolder")
    @JsonNames("uploadFolder", "uploadFolderId")
    public val uploadFolderId: String,
    public val uploadFolderPath: String
) : java.io.Serializable {

  val coordinates: Coordinates
    get() {
      return Coordinates(latitude, longitude)
    }

  val radiusDescription: String
    get() {
      val radiusDistance = radius.meters
      // The pattern 0.# keeps at most one decimal, so 12.34 becomes 12.3 and 5.0 becomes 5.
      val df: NumberFormat = DecimalFormat("0.#")
      val meters: String = df.format(radiusDistance.toMeters)
      val feet: String = df.format(radiusDistance.toFeet)
      // The metric and imperial values are joined by a slash, then a bullet and
      // coordinates.toString(5) follow.
      return "$meters m / $feet ft \u2022 ${coordinates.toString(5)}"
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Null or any other class returns false.
    if (javaClass != other?.javaClass) return false

    other as ProjectFolderLocation

    if (radius != other.radius) return false
    if (name != other.name) return false
    if (uploadFolderId != other.uploadFolderId) return false
    if (uploadFolderPath != other.uploadFolderPath) return false
    // Coordinates no farther apart than 5.0 count as equal
    if (coordinates.distanceTo(other.coordinates) > 5.0) return false

    return true
  }

  override fun hashCode(): Int {
    // Starts from radius, then folds in each string field with the usual 31 multiplier.
    var result = radius
    result = 31 * result + name.hashCode()
    result = 31 * result + uploadFolderId.hashCode()
    result = 31 * result + uploadFolderPath.hashCode()
    // Coordinates are left out: equals accepts them up to 5.0 apart, which no hash of them can follow.
    return result
  }
}
