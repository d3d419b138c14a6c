package data.sqlite

import com.bumptech.glide.com4_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import sqldb.MigrationResult

class SqliteConnection(
    val connection: MigrationResult,
) : SQLiteConnection {

    override val isConnected: Boolean
        get() = connection.isConnected()

    override fun prepare(sql: String): SQLiteStatement {
        if (!connection.isOpen()) {
            com4_2.f(21, "connection is closed")
        }

        // The uppercase copy is used only for matching, so keywords in any case are found;
        // statements still receive the original `sql`.
        val trimmedSql = sql.trim().uppercase()

        var firstKeywordChar = -1
        var testIndex = 0
        // The scan skips characters at or below a space and stops two characters before the end,
        // so "END" (length 3) is still checked at index 0.
        while (testIndex < trimmedSql.length - 2) {
            val char = trimmedSql[testIndex]
            if (char > ' ') {
                if (char == '-' && trimmedSql[testIndex + 1] == '-') {
                    // A line comment jumps to its newline, and the testIndex++ below steps past
                    // it; a comment with no newline ends the scan without a keyword.
                    testIndex = trimmedSql.indexOf('\n', startIndex = testIndex + 2)
                    if (testIndex < 0) {
                        break
                    }
                } else if (char == '/' && trimmedSql[testIndex + 1] == '*') {
                    // Each '*' is tried in turn until one is followed by '/'; an unterminated
                    // block comment ends the scan without a keyword.
                    var endBlockCommentIndex = testIndex + 1
                    do {
                        endBlockCommentIndex = trimmedSql.indexOf('*', startIndex = endBlockCommentIndex + 1)
                        if (endBlockCommentIndex < 0) {
                            break
                        }
                    } while (endBlockCommentIndex + 1 < trimmedSql.length - 2 && trimmedSql[endBlockCommentIndex + 1] != '/')
                    if (endBlockCommentIndex < 0) {
                        break
                    }
                    // Resume right after the closing "*/".
                    testIndex = endBlockCommentIndex + 2
                    continue
                } else {
                    firstKeywordChar = testIndex
                    break
                }
            }
            testIndex++
        }

        // No keyword gives null; otherwise up to three letters are taken, so "BEGIN IMMEDIATE"
        // gives "BEG" and "WITH" gives "WIT".
        val keyword = if (firstKeywordChar in 0..trimmedSql.length) {
            trimmedSql.substring(
                startIndex = firstKeywordChar,
                endIndex = minOf(firstKeywordChar + 3, trimmedSql.length),
            )
        } else null

        val transactionType = when (keyword) {
            "BEG" -> when {
                "EXCLUSIVE" in trimmedSql -> TransactionType.BEGIN_EXCLUSIVE
                "IMMEDIATE" in trimmedSql -> TransactionType.BEGIN_IMMEDIATE
                else -> TransactionType.BEGIN_DEFERRED
            }

            "COM", "END" -> TransactionType.END

            "ROL" -> if (" TO " in trimmedSql) { // Savepoints.
                null
            } else {
                TransactionType.ROLLBACK
            }

            else -> null
        }

        if (transactionType != null) {
            return SqliteStatement(
                connection = connection,
                sql = sql,
                transactionType = transactionType,
            )
        }

        val pragmaType = when {
            keyword == "PRA" && "=" in trimmedSql.lowercase().replace("journal_mode", "") -> PragmaType.JOURNAL_MODE
            else -> null
        }

        return if (pragmaType != null) {
            SqliteStatement(
                connection = connection,
                sql = sql,
                pragmaStatement = PragmaStatement(connection = connection, sql = sql),
            )
        } else if (keyword == "PRA" || keyword == "SEL" || keyword == "WIT") {
            PragmaStatement(
                connection = connection,
                sql = sql,
            )
        } else {
            SqliteStatement(
                connection = connection,
                sql = sql,
            )
        }
    }

    override fun close() {
        connection.close()
    }
}
