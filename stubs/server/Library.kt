// Part of the local backend stand-in: the academy (course outline and lessons) and the trader stories from the seed,
// with the plan locks: without a paid plan only the free lessons and the first stories can be read.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syririx.scanner.data.model.CourseModule
import com.syririx.scanner.data.model.CourseOutline
import com.syririx.scanner.data.model.Lesson
import com.syririx.scanner.data.model.LessonRef
import com.syririx.scanner.data.model.Story
import com.syririx.scanner.data.model.StoryList

/**
 * Reads the course and the stories once from the seed. The only gate is store.userOf(a).isPaid, so
 * a null account gets only free lessons and the first freeCount stories, and locked stories stay
 * listed with their story and lesson text blanked.
 */
class Library(private val store: Store) {
    private val gson = Gson()
    private val course: JsonObject = store.seed.getAsJsonObject("course")
    private val modules: List<Pair<JsonObject, List<Lesson>>> = course.getAsJsonArray("modules").map { m ->
        m.asJsonObject to m.asJsonObject.getAsJsonArray("lessons").map {
            gson.fromJson(it, Lesson::class.java).copy(module = m.asJsonObject["title"].asString)
        }
    }
    private val stories: JsonObject = store.seed.getAsJsonObject("stories")
    private val storyItems: List<Story> = stories.getAsJsonArray("items").map { gson.fromJson(it, Story::class.java) }
    private val freeStories = stories["freeCount"].asInt

    private fun paid(a: Account?) = a != null && store.userOf(a).isPaid

    fun outline(a: Account?): CourseOutline {
        val paid = paid(a)
        val mods = modules.map { (m, lessons) ->
            CourseModule(m["title"].asString, m["order"].asInt, lessons.map {
                LessonRef(it.id, it.title, it.summary, it.minutes, it.free, !it.free && !paid, it.chart != null)
            })
        }
        return CourseOutline(course["title"].asString, paid, mods.sumOf { it.lessons.size }, mods)
    }

    fun lesson(a: Account?, id: String): Lesson {
        val lesson = modules.flatMap { it.second }.firstOrNull { it.id == id } ?: fail(404, "not_found", "No such lesson.")
        if (!lesson.free && !paid(a)) fail(402, "premium", "This lesson is on the premium plans.")
        return lesson
    }

    fun stories(a: Account?): StoryList {
        val paid = paid(a)
        return StoryList(
            storyItems.mapIndexed { i, s -> if (i < freeStories || paid) s else s.copy(locked = true, story = "", lesson = "") },
            "en", paid, freeStories,
        )
    }

    fun story(a: Account?, id: String): Story {
        val i = storyItems.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: fail(404, "not_found", "No such story.")
        if (i >= freeStories && !paid(a)) fail(402, "premium", "This story is on the premium plans.")
        return storyItems[i]
    }
}
