package cn.callerio.news.model

class RewardRequestModel : BaseModel() {
}
