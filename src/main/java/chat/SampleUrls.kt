/*
 * Holds fixed lists of sample media address strings, grouped by kind: video, emoji, image,
 * sticker, audio and avatar. The lists are built once, when the object is first accessed. They are
 * read-only lists from listOf, so callers can read and pick from them but not change them. Several
 * lists repeat the same string at different indices, so code that picks entries by index can get
 * equal values for different indices.
 */
package chat

/**
 * As a Kotlin object, this is a single instance whose properties are set up in declaration order
 * on first access.
 */
object SampleUrls {

    init {
        System.currentTimeMillis()
    }

    /**
     * Five entries on one host and port, differing only in the file number.
     */
    val videoUrls = listOf(
        "http://media.example:18080/video/1.mp4",
        "http://media.example:18080/video/2.mp4",
        "http://media.example:18080/video/3.mp4",
        "http://media.example:18080/video/4.mp4",
        "http://media.example:18080/video/5.mp4",
    )

    /**
     * 23 entries. One identical string appears five times, at indices 2, 5, 11, 15 and 19.
     */
    val emojiUrls = listOf(
        "https://s2.loli.net/2022/01/01/rWMVEUtCyRIsL5v.png",
        "https://s2.loli.net/2022/01/01/ebEQvxMyiDY67CF.png",
        "https://xxx.png",
        "https://s2.loli.net/2022/01/01/hw5PCTyrQnqmAR9.png",
        "https://s2.loli.net/2022/01/01/t5j7eNYlRapZLCK.png",
        "https://xxx.png",
        "https://s2.loli.net/2022/01/01/GLZB62lqhI7oTME.png",
        "https://s2.loli.net/2022/01/01/htVBLCuvWYDk5KE.png",
        "https://s2.loli.net/2022/01/01/FZivXCdxhtWMqck.png",
        "https://s2.loli.net/2022/01/01/FzdOIHNSXGng1Us.png",
        "https://s2.loli.net/2022/01/01/gtGArisMfP4lvqe.png",
        "https://xxx.png",
        "https://s2.loli.net/2022/01/01/DXgrJkEYI5BtGU3.png",
        "https://s2.loli.net/2022/01/01/pHavlkMPiCSUjn7.png",
        "https://s2.loli.net/2022/01/01/48HuosiGxtpvYKF.png",
        "https://xxx.png",
        "https://s2.loli.net/2022/01/01/Nz1h6CW9ZuEKAyk.png",
        "https://s2.loli.net/2022/01/01/AbqWB25T64GuIeO.png",
        "https://s2.loli.net/2022/01/01/MwmQ9WxlGrB5tNV.png",
        "https://xxx.png",
        "https://s2.loli.net/2022/01/01/6ArHQtWE3CODfG9.png",
        "https://s2.loli.net/2022/01/01/BxUGbICykn7sF68.png",
        "https://s2.loli.net/2022/01/01/I4hAWZDCl9RJmfg.png"
    )

    /**
     * Seven entries. Indices 1 and 5 hold the same short string, which has no scheme or host.
     */
    val imageUrls = listOf(
        "https://s2.loli.net/2022/04/20/pFQbHOKiVX9N6DB.png",
        "xxx",
        "https://s2.loli.net/2022/04/20/asSrXCIU6LDnmFB.png",
        "https://s2.loli.net/2022/04/20/UfJwvbtx6WkeRuK.png",
        "https://s2.loli.net/2022/04/20/3oMbPLfYGAkW4qm.png",
        "xxx",
        "https://s2.loli.net/2022/04/20/tZ2v5LK4CjIATGh.png"
    )

    /**
     * Eight entries, all distinct.
     */
    val stickerUrls = listOf(
        "https://s2.loli.net/2022/04/20/CbKM8zTkEaRnN3F.png",
        "https://s2.loli.net/2022/04/20/rR9oPKEbFpmOn8X.png",
        "https://s2.loli.net/2022/04/20/TQuaVh7yDKmbnUd.png",
        "https://s2.loli.net/2022/04/20/pcwFvX2qerjumDs.png",
        "https://s2.loli.net/2022/04/20/bz94NgUryfFSQH2.png",
        "https://s2.loli.net/2022/04/20/4mVgi6QnRAKk52j.png",
        "https://s2.loli.net/2022/04/20/HQzBgTEiF5hIGun.png",
        "https://s2.loli.net/2022/04/20/kJg6noBOvGArjFK.png"
    )

    /**
     * Three entries, where the first and third are the same string. A uniform random pick
     * therefore returns that file two times in three.
     */
    val audioUrls = listOf(
        "http://downsc.chinaz.net/Files/DownLoad/sound1/201906/11582.mp3",
        "http://downsc.chinaz.net/files/download/sound1/201206/1638.mp3",
        "http://downsc.chinaz.net/Files/DownLoad/sound1/201906/11582.mp3",
    )

    /**
     * Eight entries. Every odd index (1, 3, 5, 7) holds the same string.
     */
    val avatarUrls = listOf(
        "https://s2.loli.net/2022/03/24/VkuleMrbDHwAzL1.png",
        "https://xxx.png",
        "https://s2.loli.net/2022/03/24/wzyF5RVfiOlTq8m.png",
        "https://xxx.png",
        "https://s2.loli.net/2022/03/24/UBWV9OkjbmNLRFX.png",
        "https://xxx.png",
        "https://s2.loli.net/2022/03/24/loSFmBjGV7Ded2E.png",
        "https://xxx.png",
    )

}
