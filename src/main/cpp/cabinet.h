// The cabinet screen's model: the ingredient tree flattened into the rows that are visible (the
// children of open categories), optionally filtered by a search text, and the user's stock.
#pragma once
#include "db.h"
#include <vector>

// One row of the cabinet list.
struct IngredNode {
    std::shared_ptr<Ingredient> ingred;
    bool open = false;  // a category whose children are shown
};

// What toggleExpandCollapse changed: the rows [start, end) appeared (open) or went away.
struct ExpandCollapseResult {
    bool open = false;
    size_t start = 0;
    size_t end = 0;
};

class Cabinet {
public:
    Cabinet(PerfectDB& db);
    size_t size() const;  // the number of visible rows
    std::shared_ptr<IngredNode> getNode(size_t index);
    // Keeps the ingredients whose name holds filter, with their categories (opened) and, for a
    // matching category, its contents; "" gives the whole tree, every category closed.
    void filterIngredients(const std::string& filter);
    bool toggleInStock(size_t index);  // stores the row's ingredient in or out of stock: the new state
    void clearCabinet();  // takes everything out of stock and updates the recipes' matches
    ExpandCollapseResult toggleExpandCollapse(size_t index);
    int expandToNode(int node_id);  // opens the ingredient's categories: its row, or -1

#ifndef SWIG
private:
    struct Entry {
        std::shared_ptr<IngredNode> node;
        int parent = -1;     // index in mTree, -1 at the root
        bool kept = true;    // passes the filter
    };
    void rebuildRows();

    PerfectDB& mDB;
    std::vector<Entry> mTree;    // every ingredient, in tree order (parents before children)
    std::vector<size_t> mRows;   // the visible rows: indexes in mTree
#endif
};
