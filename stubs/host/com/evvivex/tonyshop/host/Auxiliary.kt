/*
 * Answers the auxiliary and upload routes of the local HTTP server from in-memory data. The area
 * tree is parsed once from the embedded table, and each area's level and parent come from its
 * six-digit code. A coordinate maps to the nearest district, but only within a squared distance of
 * 1 degree. An upload goes through a multipart parser that takes the first part carrying a
 * filename, then through storeFile, which keys the bytes by id in State.files and returns a URL on
 * the FILES host that GET /files/<id> serves. The reply adds an MD5 checksum and, for PNG, GIF or
 * JPEG, the size read by imageSize. The carousel and version routes point at files that seedFiles
 * stores under fixed ids: solid-colour PNGs drawn by png, and a zip package.
 */
package com.evvivex.tonyshop.host

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/*
 * auxiliary/... (areas, coordinates to a place, workbench carousel, version check), the IM signature,
 * file upload on both file hosts and GET /files/<id> serving the stored bytes (uploads and seeded images).
 */

/** Areas by national division code (province xx0000, city xxxx00, district), district centres as lat/lon. */
private const val AREAS = """
110000 北京市 B|110100 北京市 B|110101 东城区 D 39.928 116.416|110102 西城区 X 39.912 116.366|110105 朝阳区 C 39.921 116.443|110108 海淀区 H 39.959 116.298
310000 上海市 S|310100 上海市 S|310101 黄浦区 H 31.231 121.484|310104 徐汇区 X 31.188 121.437|310106 静安区 J 31.229 121.448|310115 浦东新区 P 31.221 121.544
440000 广东省 G|440100 广州市 G|440104 越秀区 Y 23.129 113.267|440106 天河区 T 23.125 113.361|440300 深圳市 S|440304 福田区 F 22.541 114.055|440305 南山区 N 22.531 113.930
330000 浙江省 Z|330100 杭州市 H|330102 上城区 S 30.242 120.169|330106 西湖区 X 30.260 120.130
510000 四川省 S|510100 成都市 C|510104 锦江区 J 30.657 104.083|510107 武侯区 W 30.642 104.043
"""

internal class Area(val id: Int, val name: String, val letter: String, val lat: Double, val lon: Double) {
    val level = if (id % 10000 == 0) 1 else if (id % 100 == 0) 2 else 3
    val parentId = when (level) { 1 -> 0; 2 -> id / 10000 * 10000; else -> id / 100 * 100 }
    fun json(): Map<String, Any> = mapOf("id" to id.toString(), "name" to name, "firstLetter" to letter, "level" to level,
        "parentId" to parentId, "part" to 0, "child" to areas.filter { it.parentId == id }.map { it.json() })
}

internal val areas: List<Area> = AREAS.trim().split('\n', '|').map { it.trim().split(' ') }
    .map { Area(it[0].toInt(), it[1], it[2], it.getOrNull(3)?.toDouble() ?: 0.0, it.getOrNull(4)?.toDouble() ?: 0.0) }

internal fun areaName(id: Number?) = areas.firstOrNull { it.id == id?.toInt() }?.name.orEmpty()

internal fun png(w: Int, h: Int, rgb: Int): ByteArray {
    val raw = ByteArrayOutputStream()
    DeflaterOutputStream(raw).use { z ->
        val row = ByteArray(1 + w * 3) { i -> if (i == 0) 0 else (rgb shr (16 - 8 * ((i - 1) % 3)) and 255).toByte() }
        repeat(h) { z.write(row) }
    }
    val out = ByteArrayOutputStream()
    val d = DataOutputStream(out)
    d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    fun chunk(type: String, data: ByteArray) {
        val td = type.toByteArray() + data
        d.writeInt(data.size); d.write(td); d.writeInt(CRC32().apply { update(td) }.value.toInt())
    }
    chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
    chunk("IDAT", raw.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

/** Width and height of a PNG, JPEG or GIF (null when the bytes are no image of these kinds). */
internal fun imageSize(b: ByteArray): Pair<Int, Int>? {
    fun u8(i: Int) = b[i].toInt() and 255
    fun be(i: Int) = u8(i) shl 8 or u8(i + 1)
    if (b.size > 24 && u8(0) == 0x89 && b[1] == 'P'.code.toByte()) return ByteBuffer.wrap(b, 16, 8).let { it.int to it.int }
    if (b.size > 10 && b[0] == 'G'.code.toByte() && b[1] == 'I'.code.toByte()) return (u8(6) or (u8(7) shl 8)) to (u8(8) or (u8(9) shl 8))
    if (b.size > 4 && u8(0) == 0xFF && u8(1) == 0xD8) {
        var i = 2
        while (i + 9 < b.size && u8(i) == 0xFF) {
            val m = u8(i + 1)
            if (m in 0xC0..0xCF && m != 0xC4 && m != 0xC8 && m != 0xCC) return be(i + 7) to be(i + 5)
            i += 2 + be(i + 2)
        }
    }
    return null
}

internal fun State.storeFile(name: String, bytes: ByteArray, uploadType: String, id: String = next()): Pair<StoredFile, String> {
    val ext = name.substringAfterLast('.', "").lowercase().ifEmpty { "bin" }
    val type = when (ext) { "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "gif" -> "image/gif"; "webp" -> "image/webp"; else -> "application/octet-stream" }
    val f = StoredFile(id, name, type, bytes, uploadType)
    files[id] = f
    return f to "$FILES/$id.$ext"
}

/**
 * Stored files are named, as by the real file service, on the mall's https file host (the app tells an
 * uploaded picture from a local one by "https"); a request rewritten to this server reaches GET /files/<id>.
 */
internal const val FILES = "https://file.market.example/files"

/** Images the seeded goods and banners point at (solid colours). */
internal fun fileUrl(id: String) = "$FILES/$id.png"

internal fun seedFiles(st: State) {
    mapOf("banner-1" to 0xF1C50E, "banner-2" to 0x0052D9, "mall-banner" to 0xE34D59).forEach { (id, c) -> st.storeFile("$id.png", png(64, 32, c), "seed", id) }
    // The package auxiliary/version/info offers: an apk-like zip whose manifest names the app and the new version.
    val apk = ByteArrayOutputStream().also { b ->
        ZipOutputStream(b).use { it.putNextEntry(ZipEntry("AndroidManifest.xml")); it.write("<manifest package=\"com.evvivex.tonyshop\" versionName=\"2.0.0\"/>".toByteArray()) }
    }
    st.storeFile("tonyshop-2.0.0.apk", apk.toByteArray(), "seed", "tonyshop-update")
}

/** One uploaded file from a multipart/form-data body: (file name, bytes). */
private fun multipartFile(contentType: String, body: ByteArray): Pair<String, ByteArray>? {
    val boundary = contentType.substringAfter("boundary=", "").substringBefore(';').trim('"', ' ')
    if (boundary.isEmpty()) return null
    val text = String(body, Charsets.ISO_8859_1)
    for (part in text.split("--$boundary").drop(1)) {
        val head = part.substringBefore("\r\n\r\n")
        if (!head.contains("filename=")) continue
        val name = String(Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty().toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        return name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }
    return null
}

private fun hmac(key: String, text: String): ByteArray =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }.doFinal(text.toByteArray())

private fun md5(b: ByteArray) = MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(it) }

internal val auxRoutes = listOf(
    route("GET", "auxiliary/area", Auth.NONE) { areas.filter { it.level == 1 }.map { it.json() } },
    route("GET", "auxiliary/trans-city/coordinate-to-location") { r ->
        val lat = r.q("lat").toDoubleOrNull() ?: fail("坐标不正确")
        val lon = r.q("lon").toDoubleOrNull() ?: fail("坐标不正确")
        val d = areas.filter { it.level == 3 }.minByOrNull { (it.lat - lat) * (it.lat - lat) + (it.lon - lon) * (it.lon - lon) }!!
        if ((d.lat - lat) * (d.lat - lat) + (d.lon - lon) * (d.lon - lon) > 1.0) fail("当前位置暂未开通服务")
        val c = areas.first { it.id == d.parentId }
        val p = areas.first { it.id == c.parentId }
        mapOf("province" to p.id, "provinceName" to p.name, "city" to c.id, "cityName" to c.name, "country" to d.id, "countryName" to d.name)
    },
    route("GET", "auxiliary/system/carousel") {
        listOf(
            mapOf("bannerId" to "1", "name" to "新店开业指南", "fileUrl" to fileUrl("banner-1") + "?w=640&h=320", "sourceType" to 2,
                "source" to listOf(mapOf("desc" to "article", "id" to "1001"))),
            mapOf("bannerId" to "2", "name" to "平台服务公告", "fileUrl" to fileUrl("banner-2") + "?w=640&h=320", "sourceType" to 1,
                "source" to emptyList<Any>()),
        )
    },
    route("GET", "auxiliary/version/info", Auth.NONE) { r ->
        val latest = 200
        val force = if ((r.q("code").toIntOrNull() ?: 0) >= latest) "2" else Backend.updateForce
        mapOf("ver" to "2.0.0", "updateForce" to force, "content" to "1. 优化验券流程\n2. 修复已知问题",
            "downloadUrl" to "${Backend.url}/files/tonyshop-update.apk")
    },
    route("GET", "message/im/user_sig") { r ->
        val expire = now() / 1000 + 7 * 86400
        Base64.getEncoder().encodeToString("${r.acc.id}:$expire:".toByteArray() + hmac("im-secret", "${r.acc.id}:$expire"))
    },
    route("POST", "upload/{type}") { r ->
        val (name, bytes) = multipartFile(r.ex.requestHeaders.getFirst("Content-Type").orEmpty(), r.body) ?: fail("请选择要上传的文件")
        if (bytes.isEmpty()) fail("文件内容为空")
        val (f, url) = st().storeFile(name.ifEmpty { "file.bin" }, bytes, r.p("type"))
        val size = imageSize(bytes)
        mapOf("id" to f.id, "name" to f.name, "url" to url, "size" to bytes.size, "type" to if (size != null) 1 else 0,
            "checksum" to md5(bytes), "createTime" to now(), "ext" to mapOf("w" to (size?.first ?: 0), "h" to (size?.second ?: 0)))
    },
)
